/* Stand-in for WMA (JSR-120), which no registry here serves: only what SmsSender uses. */
package javax.wireless.messaging;

public interface Message {
}
