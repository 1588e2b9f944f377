/*
 * Turns a list of key-value pairs into a single XML element whose attributes are those pairs.
 */
package in.nic.bhopal.koushalam2.model;

import android.util.Log;

import java.util.List;

public class ToXML {
    List<XMLModel> values;

    public ToXML(List<XMLModel> values) {
        this.values = values;
    }

    public String convertToXml(){
        String xml="<ROOT><ROWS ";
        // Each pair adds key="escaped value". For a=1 and b=x&y the result is <ROOT><ROWS a="1"
        // b="x&amp;y" /></ROOT>, and an empty list gives <ROOT><ROWS /></ROOT>.
        for (int i=0;i<values.size();i++){
            xml += values.get(i).key+"=\""+escapeAttribute(values.get(i).value)+"\" ";
    }
        Log.e("TAG", "convertToXml: "+xml+"/></ROOT>");
        return xml+"/></ROOT>";
    }

    // Escapes characters that would break out of a quoted XML attribute value
    private static String escapeAttribute(Object value) {
        // & is replaced first so that the ampersands added by the later replacements are not
        // escaped a second time.
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("\"", "&quot;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }


}
