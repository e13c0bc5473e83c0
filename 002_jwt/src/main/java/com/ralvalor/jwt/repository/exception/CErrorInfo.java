/*
 * Turns a raw socket reply into a code, a message and an error flag. paserErrorMsg tries the "0x"
 * form first and then the form with eight uppercase hex digits. In both cases it normalizes the
 * code to "0x" plus lowercase hex, so comparisons with SUCCESS and lookups in the message table
 * always use one spelling.
 */
package com.ralvalor.jwt.repository.exception;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Socket 交易的错误码和错误信息。
 * 新接口的应答以 "0x" 加 8 位十六进制错误码开头，旧接口以 8 位大写十六进制错误码开头（{@link #errorCode2GetTf}），
 * 其后是错误信息或 XML 报文；0x00000000 是成功码。
 */
public class CErrorInfo {

    public static final String SUCCESS = "0x00000000";

    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("0x10032300", "连接服务器失败");
        MESSAGES.put("0x10032303", "发送数据失败");
        MESSAGES.put("0x10032306", "接收数据失败");
        MESSAGES.put("0x10032307", "接收数据超时");
        MESSAGES.put("0x10032308", "输出流为空");
        MESSAGES.put("0x10032309", "流已结束，连接被关闭");
    }

    private static final Pattern NEW_FORM = Pattern.compile("^0x([0-9a-fA-F]{8})");
    private static final Pattern OLD_FORM = Pattern.compile("^([0-9A-F]{8})");

    /** 一次应答的错误码、错误信息和是否出错 */
    public String code = "";
    public String message = "";
    public boolean isError;

    public static String getCErrMsg(String code) {
        // Unknown codes give an empty string rather than null.
        String msg = MESSAGES.get(code);
        return msg == null ? "" : msg;
    }

    /**
     * 旧接口形式的错误码：去掉 "0x" 的 8 位大写十六进制
     */
    public static String errorCode2GetTf(String code) {
        // Drops the first two characters without checking them, so the input must carry the "0x"
        // prefix; for example, "0x1003230a" becomes "1003230A".
        return code.substring(2).toUpperCase(Locale.ROOT);
    }

    /**
     * 解析应答，返回其错误码、错误信息和是否出错；成功码后跟 XML 报文时不是错误
     */
    public static CErrorInfo paserErrorMsg(String reply) {
        CErrorInfo info = new CErrorInfo();
        Matcher matcher = NEW_FORM.matcher(reply);
        boolean found = matcher.find();
        if (!found) {
            // The old form is only tried when the new one fails. A "0x" reply cannot match the old
            // form anyway, because 'x' is not a hex digit.
            matcher = OLD_FORM.matcher(reply);
            found = matcher.find();
        }
        if (found) {
            // For example, "1003230AFailed" matches the old form and gives the code "0x1003230a"
            // and the message "Failed"; "00000000..." normalizes to the success code.
            info.code = "0x" + matcher.group(1).toLowerCase(Locale.ROOT);
            info.message = reply.substring(matcher.end());
        } else {
            // When no code is found, the whole reply becomes the message, and because the empty
            // code is not SUCCESS the reply counts as an error.
            info.code = "";
            info.message = reply;
        }
        // Success needs both the success code and a message whose trimmed text starts with "<".
        // For example, "0x00000000<root/>" is not an error, while "0x00000000" alone or
        // "0x00000000OK" is.
        info.isError = !(SUCCESS.equals(info.code) && info.message.trim().startsWith("<"));
        return info;
    }
}
