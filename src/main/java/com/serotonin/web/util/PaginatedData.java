/*
 * Empty class with no fields or methods of its own.
 */
package com.serotonin.web.util;

public class PaginatedData {
}
