/*
 * Abstract Spring command controller that declares no members of its own.
 */
package com.serotonin.web.util;

import org.springframework.web.servlet.mvc.AbstractCommandController;

abstract public class PaginatedListController extends AbstractCommandController {
}
