/*
 * Declares a message type that inherits all its state from BusinessObject unchanged.
 */
package com.quanemex.models;

public class UserMessage extends BusinessObject{
	private static final long serialVersionUID = 1L;
}
