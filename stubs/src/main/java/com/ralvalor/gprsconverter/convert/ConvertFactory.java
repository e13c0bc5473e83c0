package com.ralvalor.gprsconverter.convert;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

/**
 * Stand-in for the maker's converter (com.ralvalor.gprsconverter), which no registry serves: turns a
 * socket request object into XML of its fields, and a socket reply (a code, then an XML body) into a
 * response object. The XML work is Jackson's.
 */
public final class ConvertFactory {

    private static final XmlMapper MAPPER = new XmlMapper();

    static {
        MAPPER.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        MAPPER.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private ConvertFactory() {
    }

    public static String generateXML(Object request) throws Exception {
        return MAPPER.writeValueAsString(request);
    }

    /** The reply's XML body as a T; a reply without a body gives a new, empty T. */
    public static <T> T parserResponse(String reply, Class<T> type) throws Exception {
        int start = reply.indexOf('<');
        if (start < 0) {
            return type.getDeclaredConstructor().newInstance();
        }
        return MAPPER.readValue(reply.substring(start), type);
    }
}
