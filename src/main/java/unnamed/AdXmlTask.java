/*
 * Turns an ad response into the values handed to DiscoverSdk.postAd. It is built either from a
 * failure reason, or from an XML stream that is parsed at construction time on the calling thread.
 * Parsing checks the root ad element, branches on its type attribute, fills the image, text and
 * click fields, and collects pixel URLs. I/O errors go to the inherited errorMessage with logError
 * set, while every other parse or content problem goes to errorMessage2. Both messages reach
 * postAd when run executes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class AdXmlTask extends BaseResultTask {
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    /**
     * Holds the image ad's alt text, or the body of a text ad; an image ad with no alt element
     * gets an empty string.
     */
    private String altText;
    private String clickUrl;
    /**
     * Stays null unless the pixels element has at least one pixel child.
     */
    private String[] pixelUrls;
    /**
     * Kept apart from the inherited errorMessage, and stays null when an image or text ad parses
     * fully, click URL included.
     */
    private String errorMessage2;

    /**
     * Failure path: nothing is parsed, so the ad fields stay null or zero and only the base's
     * logError and reason are sent.
     */
    AdXmlTask(int id, int code, boolean logError, String reason) {
        super(id, code, logError, reason);
    }

    /**
     * The stream is fully parsed before the constructor returns, so the caller may close it right
     * afterwards.
     */
    AdXmlTask(int id, int code, InputStream is) {
        super(id, code);
        parseStream(is);
    }

    public void run() {
        DiscoverSdk.postAd(id, code, imageUrl, altText, imageWidth, imageHeight,
                clickUrl, pixelUrls, logError, errorMessage2, errorMessage);
    }

    /**
     * Exception messages can be null, so a fixed text takes their place and the failure still
     * carries a message.
     */
    private void setError(String msg) {
        if (msg == null) {
            msg = "Unknown error";
        }
        errorMessage2 = msg;
    }

    /**
     * The first exception ends parsing; fields that parseAd had already filled before a
     * DOMException stay set.
     */
    private void parseStream(InputStream is) {
        try {
            DocumentBuilder builder = DiscoverSdk.xmlFactory.newDocumentBuilder();
            Document doc = builder.parse(is);
            parseAd(doc);
        } catch (DOMException e) {
            setError(e.getMessage());
        } catch (IOException e) {
            // An I/O error during parsing sets logError to true and fills errorMessage, unlike the
            // other parse failures.
            logError = true;
            String msg = e.getMessage();
            if (msg == null) {
                msg = "Unknown error";
            }
            errorMessage = msg;
        } catch (ParserConfigurationException e) {
            setError(e.getMessage());
        } catch (SAXException e) {
            setError(e.getMessage());
        }
    }

    /**
     * Only direct children are searched, skipping text and other non-element nodes; it returns the
     * first match, and deeper descendants are never found.
     */
    private Element findChild(Element parent, String name) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE
                    && child.getNodeName().equals(name)) {
                return (Element) child;
            }
        }
        return null;
    }

    private void parseAd(Document doc) {
        Element root = doc.getDocumentElement();
        // A wrong root stops parsing before any ad field is set.
        if (!root.getTagName().equals("ad")) {
            errorMessage2 = "Root element not ad";
            return;
        }
        // getAttribute returns an empty string when the attribute is missing, which falls through
        // to the unknown-type branch.
        String type = root.getAttribute("type");
        if (type.equals("image")) {
            Element image = findChild(root, "image");
            if (image == null) {
                errorMessage2 = "ad > image doesn't exist";
                return;
            }
            Element urlElem = findChild(image, "url");
            if (urlElem == null) {
                errorMessage2 = "ad > image > url doesn't exist";
                return;
            }
            imageUrl = urlElem.getTextContent();
            Element altElem = findChild(image, "alt");
            if (altElem != null) {
                altText = altElem.getTextContent();
            } else {
                altText = "";
            }
            Element wElem = findChild(image, "width");
            Element hElem = findChild(image, "height");
            // Width and height are read only as a pair. If either value is not an integer, both
            // end at zero: for width "300" and height "x", the width is set to 300 and then reset
            // to 0, and the height is never assigned.
            if (wElem != null && hElem != null) {
                try {
                    imageWidth = Integer.parseInt(wElem.getTextContent());
                    imageHeight = Integer.parseInt(hElem.getTextContent());
                } catch (NumberFormatException e) {
                    imageWidth = 0;
                }
            }
        } else if (type.equals("text")) {
            // Text ads leave imageUrl null and reuse altText for the body.
            Element textElem = findChild(root, "text");
            if (textElem == null) {
                errorMessage2 = "ad > text doesn't exist";
                return;
            }
            altText = textElem.getTextContent();
        } else if (type.equals("error")) {
            // Error ads return before the click URL check, so the server's reason is the only
            // message set.
            Element reason = findChild(root, "errorReason");
            if (reason == null) {
                errorMessage2 = "Unknown error";
                return;
            }
            errorMessage2 = reason.getTextContent();
            return;
        } else {
            errorMessage2 = "Unknown ad type: " + type;
            return;
        }
        // Shared tail for image and text ads: a missing clickurl records an error but keeps the
        // fields already read, and pixels are then not examined.
        Element clickElem = findChild(root, "clickurl");
        if (clickElem == null) {
            errorMessage2 = "ad > clickurl doesn't exist";
        } else {
            clickUrl = clickElem.getTextContent();
            Element pixels = findChild(root, "pixels");
            if (pixels != null) {
                List<String> list = new ArrayList<String>();
                NodeList pn = pixels.getChildNodes();
                // Only direct pixel children count; other elements and whitespace text nodes are
                // skipped.
                for (int i = 0; i < pn.getLength(); i++) {
                    Node node = pn.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE
                            && node.getNodeName().equals("pixel")) {
                        list.add(node.getTextContent());
                    }
                }
                if (!list.isEmpty()) {
                    pixelUrls = list.toArray(new String[list.size()]);
                }
            }
        }
    }
}
