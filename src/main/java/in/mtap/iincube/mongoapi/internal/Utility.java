/*
 * Argument checks that fail by throwing IllegalArgumentException with the caller's message.
 */
package in.mtap.iincube.mongoapi.internal;

public class Utility {

  public static void assertNotNull(Object object, String message) {
    if (object == null) {
      error(message);
    }
  }
  
  public static void error(String msg) {
    throw new IllegalArgumentException(msg);
  }

}
