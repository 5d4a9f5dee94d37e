/* Stand-in for the UC game SDK (sign-in and billing service), which is not rebuilt here. */
package cn.uc.gamesdk.open;

public class GameParamInfo {
	int cpId, gameId, serverId;
	boolean enablePayHistory, enableUserChange;
	UCOrientation orientation;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setEnablePayHistory(boolean enablePayHistory) {
		this.enablePayHistory = enablePayHistory;
	}

	public void setEnableUserChange(boolean enableUserChange) {
		this.enableUserChange = enableUserChange;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
