/*
 * Reads strangethaler.xml from the dialogs folder into the static autotexts array, turning the s
 * attribute of each diastr child of the root into an OWL_String_Dialog in file order. Callers need
 * build to run before they read the array.
 */
package talverex.vendor;

import briravio.FilePathHandlerOWL;

import talverex.GUI_XMLDataObj;
import talverex.font.OWL_String_Dialog;

import java.io.IOException;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class StrangeThaler_autoTextsXML_DATA {
    
    public static OWL_String_Dialog[] autotexts;
    
    public static void build() {
        
        SAXBuilder builder = new SAXBuilder();
        // Switching off external entity loading limits parsing to the content of the file itself.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        
        try {
            // When the file is missing or malformed, the message is printed to standard error and
            // autotexts is left as it was.
            Document document = builder.build( FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs, "strangethaler.xml"));
            
            Element rootNode = document.getRootElement();            
            List list = rootNode.getChildren( "diastr" );
            
            autotexts = new OWL_String_Dialog[list.size()];
            
            int hova = 0;
            
            for (int i = 0; i < list.size(); i++) {
                Element node = (Element) list.get(i);
                
                GUI_XMLDataObj objnode = new GUI_XMLDataObj();
                
                // Every diastr element has to carry the s attribute, because its value becomes the
                // dialog text.
                Attribute attribute = node.getAttribute( "s" );
                
                objnode.name = attribute.getValue();
                
                autotexts[hova] = new OWL_String_Dialog(objnode.name);
                
                hova++;
            }
        }    
        catch (IOException io) { System.err.println(io.getMessage());
        } catch (JDOMException jdomex) { System.err.println(jdomex.getMessage());
        }
    }
}
