/*
 * Reduces an HTML fragment to text plus img tags and line breaks, wrapped in a single paragraph.
 * setHtmlReplace hands the text to htmlRemoveTag. That method checks the text is non-empty, has
 * cleanXSS decode some entities and hide line breaks behind a marker, then strips the tags and
 * restores the breaks as <br>.
 */
package com.ralrovio.util;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlReplace {

    public static String setHtmlReplace(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return "<p>" + htmlRemoveTag(str) + "</p>";
    }


    private static String cleanXSS(String ele) {
        // Escaped angle brackets become the look-alike characters 〈 and 〉 rather than < and >, so
        // the tag-stripping pattern cannot match them.
        ele = ele.replaceAll("&lt;", "〈");
        ele = ele.replaceAll("&gt;", "〉");
        // In a replaceAll replacement, the backslash escapes the next character, so this inserts a
        // plain parenthesis.
        ele = ele.replaceAll("&#40;", "\\(");
        ele = ele.replaceAll("&#41;", "\\)");
        ele = ele.replaceAll("&#39;", "'");
        ele = ele.replaceAll("&quot;", "\"");

        ele = ele.replace("\r\n", "");
        // Line breaks become the marker "%n%" before tags are stripped, so they survive the
        // removal of every non-img tag; htmlRemoveTag turns the marker back into <br>.
        ele = ele.replace("<br>", "%n%");
        ele = ele.replace("<br/>", "%n%");
        ele = ele.replace("<br />", "%n%");
        return ele;
    }

    private static boolean check_notEmpty_pcs(Object param) {
        if (param instanceof List) {
            List list = (List) param;
            return list == null ? false : list.isEmpty() ? false : true;
        } else if (param instanceof Set) {
            Set set = (Set) param;
            return set == null ? false : set.isEmpty() ? false : true;
        } else if (param instanceof Map) {
            Map map = (Map) param;
            return map == null ? false : map.isEmpty() ? false : true;
        } else if (param instanceof String) {
            // A String that equals "", "null" or "undefined" counts as empty, so
            // setHtmlReplace("null") returns <p>null</p> with no other change.
            return (param == null || "".equals(param) || "null".equals(param) || "undefined".equals(param)) ? false : true;
        } else if (param instanceof Integer) {
            return (param == null || "".equals(param) || "null".equals(param) || "undefined".equals(param)) ? false : true;
        } else {
            return false;
        }
    }

    /**
     * 去除除img外的所有html标记,保留换行
     *
     * @param str 输入
     * @return 输出
     */
    private static String htmlRemoveTag(String str) {
        if (!check_notEmpty_pcs(str)) {
            return str;
        }
        str = cleanXSS(str);
        Pattern p_tag = null;
        Matcher m_tag = null;
        try {
            // Removes each tag whose text does not start with img, matching lazily up to the first
            // >. Because case is ignored, </p> and <div class=x> are removed while <IMG src=x>
            // stays.
            p_tag = Pattern.compile("<(?!img).*?>", Pattern.CASE_INSENSITIVE);
            m_tag = p_tag.matcher(str);
            str = m_tag.replaceAll("").replace("%n%", "<br>");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
