/*
 * A mutable event record holding an event ID and a session ID. It also has three generic slots
 * each of long, double and String. Nothing here gives the slots a meaning, so which ones are
 * filled depends on the code that sets them. Callers set fields one by one and read them back
 * through getters. toString dumps every field.
 */
package com.evsalor.pancam.customer.type;

public class ICatchGLEvent {
	/**
	 * Identifies the kind of event; any int is accepted, since the setter does no checking.
	 */
	private int eventID;
	private int sessionID;
	/**
	 * The first of three untyped long slots. Unset slots stay at the default 0.
	 */
	private long longValue1;
	private long longValue2;
	private long longValue3;
	/**
	 * The untyped double slots default to 0.0 until they are set.
	 */
	private double doubleValue1;
	private double doubleValue2;
	private double doubleValue3;
	/**
	 * The untyped String slots default to null, and toString prints that as "null".
	 */
	private String stringValue1;
	private String stringValue2;
	private String stringValue3;

	public int getEventID() {
		return eventID;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public long getLongValue1() {
		return longValue1;
	}

	public void setLongValue1(long longValue1) {
		this.longValue1 = longValue1;
	}

	public long getLongValue2() {
		return longValue2;
	}

	public void setLongValue2(long longValue2) {
		this.longValue2 = longValue2;
	}

	public long getLongValue3() {
		return longValue3;
	}

	public void setLongValue3(long longValue3) {
		this.longValue3 = longValue3;
	}

	public double getDoubleValue1() {
		return doubleValue1;
	}

	public void setDoubleValue1(double doubleValue1) {
		this.doubleValue1 = doubleValue1;
	}

	public double getDoubleValue2() {
		return doubleValue2;
	}

	public void setDoubleValue2(double doubleValue2) {
		this.doubleValue2 = doubleValue2;
	}

	public double getDoubleValue3() {
		return doubleValue3;
	}

	public void setDoubleValue3(double doubleValue3) {
		this.doubleValue3 = doubleValue3;
	}

	public String getStringValue1() {
		return stringValue1;
	}

	public void setStringValue1(String stringValue1) {
		this.stringValue1 = stringValue1;
	}

	public void setStringValue2(String stringValue2) {
		this.stringValue2 = stringValue2;
	}

	public String getStringValue2() {
		return stringValue2;
	}

	public void setStringValue3(String stringValue3) {
		this.stringValue3 = stringValue3;
	}

	public String getStringValue3() {
		return stringValue3;
	}

	@Override
	public String toString() {
		// Every field is written as "name: value; " in declaration order, including a trailing ";
		// ". For a fresh instance this gives "eventID: 0; sessionID: 0; longValue1: 0; …;
		// doubleValue1: 0.0; …; stringValue3: null; ".
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("eventID: ").append(eventID).append("; ");
		stringBuilder.append("sessionID: ").append(sessionID).append("; ");

		stringBuilder.append("longValue1: ").append(longValue1).append("; ");
		stringBuilder.append("longValue2: ").append(longValue2).append("; ");
		stringBuilder.append("longValue3: ").append(longValue3).append("; ");

		stringBuilder.append("doubleValue1: ").append(doubleValue1).append("; ");
		stringBuilder.append("doubleValue2: ").append(doubleValue2).append("; ");
		stringBuilder.append("doubleValue3: ").append(doubleValue3).append("; ");

		stringBuilder.append("stringValue1: ").append(stringValue1).append("; ");
		stringBuilder.append("stringValue2: ").append(stringValue2).append("; ");
		stringBuilder.append("stringValue3: ").append(stringValue3).append("; ");
		return stringBuilder.toString();
	}
}
