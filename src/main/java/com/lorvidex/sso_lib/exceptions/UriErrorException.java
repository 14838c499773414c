/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.lorvidex.sso_lib.exceptions;

public class UriErrorException extends Exception
{
	public UriErrorException(String s)
	{
		super(s);
	}

	private static final long serialVersionUID = -662608340241016097L;
}
