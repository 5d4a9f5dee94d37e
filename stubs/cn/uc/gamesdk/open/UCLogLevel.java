/* Stand-in for the UC game SDK (sign-in and billing service), which is not rebuilt here. */
package cn.uc.gamesdk.open;

public enum UCLogLevel {
	DEBUG
}
