/*
 * Mutable holder for a user's id, login, fio, phone and session timeout, filled through setters
 * and printed by toString.
 */
package ru.belnovia.dbo.client.protocol.user;

public class UserSessionInfoMto {

	private String userId;


	private String login;


	private String fio;


	private String phone;


	/**
	 * Primitive, so it reads as 0 until setSessionTimeout is called; the class itself fixes no
	 * unit.
	 */
	private int sessionTimeout;

	public String getFio() {
		return fio;
	}

	public String getLogin() {
		return login;
	}

	public String getPhone() {
		return phone;
	}

	public int getSessionTimeout() {
		return sessionTimeout;
	}

	public String getUserId() {
		return userId;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSessionTimeout(int sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Unset string fields print as null because string concatenation turns a null reference
		// into that text.
		return "UserSessionInfoMto{" +
				"userId='" + userId + '\'' +
				", login='" + login + "" +
				fio + '\'' +
				", phone='" + phone + '\'' +
				", sessionTimeout='" + sessionTimeout + '\'' +
				'}';
	}
}
