/*
 * Form object whose only state is a private page size, starting at 25.
 */
package com.serotonin.web.util;

public class PagingDataForm {
	
	public PagingDataForm() {
		//NO-OP
	}
	
    private int pageSize = 25;
}
