/*
 * Appends the prefix, the exception's toString and the suffix to the caller's builder, then
 * returns all of its content, including any text already there.
 */
package java.ux.mynv.mini.dialogs.apis;

/**
 * Present only so that DialogButtonListener compiles: joins the parts it is given.
 */
public class ErrorMessageBuilder {
    public static String buildMessage(String prefix, String suffix, StringBuilder builder, Exception e) {
        return builder.append(prefix).append(e).append(suffix).toString();
    }
}
