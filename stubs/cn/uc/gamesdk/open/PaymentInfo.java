/* Stand-in for the UC game SDK (sign-in and billing service), which is not rebuilt here. */
package cn.uc.gamesdk.open;

public class PaymentInfo {
	float amount;
	String roleId, roleName, grade, customInfo, notifyUrl;

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
