/*
 * Response wrapping one UserSessionInfoMto, built either empty and then filled by the setter, or
 * directly through the one-argument constructor.
 */
package ru.belnovia.dbo.client.protocol.user;

public class UserSessionInfoResponse {

	private UserSessionInfoMto userSessionInfo;

	public UserSessionInfoResponse() {
	}

	public UserSessionInfoMto getUserSessionInfo() {
		return userSessionInfo;
	}

	public void setUserSessionInfo(UserSessionInfoMto userSessionInfo) {
		this.userSessionInfo = userSessionInfo;
	}

	@Override
	public String toString() {
		// The nested value prints through its own toString, under the label userInfo.
		return "UserSessionInfoResponse{" +
				"userInfo=" + userSessionInfo +
				'}';
	}

	public UserSessionInfoResponse(UserSessionInfoMto userSessionInfo) {
		this.userSessionInfo = userSessionInfo;
	}
}
