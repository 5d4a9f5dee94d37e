/* Stand-in for the UC game SDK (sign-in and billing service), which is not rebuilt here. */
package cn.uc.gamesdk.exception;

public class UCCallbackListenerNullException extends Exception {
}
