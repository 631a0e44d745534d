/*
 * Builds a tree of Builder objects from an XML document, using a registry that maps tag names to
 * builder classes. Callers register classes with addBuilder and then call initFromFile or
 * initFromStream. XmlParser parses the DOM and walks it from the root element, creating the
 * registered class for each element, passing its attributes to setAttribute and its parsed
 * children to addChild. An element holding a single text node becomes a leaf, built as a plain
 * Item when its tag is not registered. Any other undeclared element is dropped along with its
 * subtree.
 */
package com.autonavi.eaglet.surfacemng.cfg;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.autonavi.eaglet.surfacemng.Adapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.XmlValues;

@Keep
public final class XmlLoader {
    public static final String TAG = "SurfaceViewManagerXml";
    public static final String SDCARD_PATH = "/sdcard";
    /**
     * Forms the fallback directory "/amapauto9/" under SDCARD_PATH that getBackDoorFullPath
     * searches second.
     */
    public static final String NAVI_PATH = "/" + "amapauto9" + "/";
    public static final boolean DEBUG = false;
    /**
     * Maps an XML tag name to the Builder class created for it; registrations must happen before
     * parsing, and registering a name again replaces the earlier class.
     */
    public final Map<String, Class> declareInfoMap = new HashMap<>();

    /**
     * The body is empty, so every debugLog call in the loader discards its message.
     */
    public static void debugLog(@NonNull String message) {
    }

    /**
     * Returns the absolute path of the first existing candidate: the adapter root path with
     * filepath appended directly, then "/sdcard/amapauto9/" plus filepath; returns null when
     * neither exists.
     */
    public static String getBackDoorFullPath(String filepath) {
        try {
            File file = new File(Adapter.JNIContext().getRootPath() + filepath);
            if (file.exists()) {
                String fullPath = file.getAbsolutePath();
                return fullPath;
            }
        } catch (Exception e) {
            // An exception here, for example from the root path lookup, only moves the search on
            // to the /sdcard candidate.
            debugLog(e.toString());
        }
        try {
            File file = new File(SDCARD_PATH + NAVI_PATH + filepath);
            if (file.exists()) {
                String fullPath = file.getAbsolutePath();
                return fullPath;
            }
        } catch (Exception e) {
            debugLog(e.toString());
        }

        return null;
    }

    public XmlLoader() {
    }

    /**
     * Returns a new instance of the class registered for the tag, which needs an accessible
     * no-argument constructor; returns null when the tag is unregistered or instantiation throws.
     */
    @Nullable
    private Builder getObject(String name) {
        Object object = null;
        try {
            Class clazz = declareInfoMap.get(name);
            if (clazz != null) {
                object = clazz.newInstance();
            }
            if (clazz == null) {
                debugLog("Item not declared: " + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (Builder) object;
    }

    public <T extends Builder> void addBuilder(String name, Class<T> clazz) {
        declareInfoMap.put(name, clazz);
    }

    public Builder initFromFile(String path) {
        return XmlParser.parseFile(path, this);
    }

    /**
     * The caller keeps ownership of the stream; unlike the file path, it is not closed here.
     */
    public Builder initFromStream(InputStream inputStream) {
        return XmlParser.parseStream(inputStream, this);
    }

    /**
     * Receives the parser's callbacks. setAttribute is called once per attribute before isSkipped
     * is checked, and addChild is called once per accepted child element.
     */
    public interface Builder {
        void setAttribute(String name, String value);

        void addChild(Builder item);

        boolean isSkipped();
    }

    public static class Item implements Builder {
        public String name;

        public String value;

        public Item() {
        }

        @Override
        public void setAttribute(String name, String value) {
            debugLog("BaseItemBuilder setTag " + name + "=" + value);
            // Each call overwrites both fields, so when an element has several attributes only the
            // last pair applied is kept.
            this.name = name;
            this.value = value;
        }

        /**
         * Only the exact, case-sensitive string "true" counts as true; a null value gives false.
         */
        public boolean booleanValue() {
            return "true".equals(value);
        }

        /**
         * Uses the "name" attribute as the name, or the tag name when that attribute is empty or
         * absent; the element must have a first child, because the value is read from that child's
         * text.
         */
        public Item(Element item) {
            if (item.getAttribute("name").length() == 0) {
                this.name = item.getTagName();
            } else {
                this.name = item.getAttribute("name");
            }
            this.value = item.getFirstChild().getNodeValue().trim();
            debugLog("BaseItemBuilder name " + this.name + ", value=" + this.value);
        }

        @Override
        public void addChild(Builder item) {
            XmlValues.addChild(this, item);
        }

        @Override
        public boolean isSkipped() {
            return XmlValues.isSkipped(this);
        }
    }

    public static class XmlParser {
        public static Builder parseFile(@NonNull String path, @NonNull XmlLoader loader) {
            return parseFileSafely(path, loader);
        }

        /**
         * Try-with-resources closes the file stream; a missing file or any parse error is reported
         * through debugLog and gives null.
         */
        public static Builder parseFileSafely(@NonNull String path, @NonNull XmlLoader loader) {
            try (InputStream inputStream = new FileInputStream(path)) {
                // 解析文档
                return parseDocument(inputStream, loader);
            } catch (Exception e) {
               debugLog(e.toString());
            }
            return null;
        }

        public static Builder parseStream(@NonNull InputStream inputStream, @NonNull XmlLoader loader) {
            return parseDocument(inputStream, loader);
        }

        /**
         * Builds one element and its whole subtree, returning null when the tag is unregistered or
         * the builder reports itself skipped.
         */
        public static Builder parseElement(@NonNull Element element, @NonNull XmlLoader loader) {
            debugLog("readXmlByDOM: parseElement=" + element.getTagName());
            Builder result = loader.getObject(element.getTagName());
            if (result == null) return null;

            applyAttributes(element, result);
            // Checked after the attributes are applied, so a builder can decide to be skipped from
            // its attribute values; a skipped element's children are never parsed.
            if (result.isSkipped()) {
                debugLog("readXmlByDOM: ignoredItem=" + element.getTagName());
                return null;
            }

            NodeList children = element.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                // Text, comment and other non-element nodes at this level are ignored.
                if (child instanceof Element) {
                    parseChild(loader, result, (Element) child);
                }
            }
            return result;
        }

        public static Builder parseDocument(@NonNull InputStream inputStream, @NonNull XmlLoader loader) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // 不加载外部实体；解析器不支持这些特性时保持默认设置
                try {
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(inputStream);
                // If the root tag is not registered, the whole document yields null.
                return parseElement(doc.getDocumentElement(), loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Every attribute is forwarded, including "name", in the order the DOM attribute map
         * returns them.
         */
        public static void applyAttributes(@NonNull Element element, @NonNull Builder result) {
            for (int i = 0; i < element.getAttributes().getLength(); i++) {
                Node attr = element.getAttributes().item(i);
                debugLog("readXmlByDOM: attr nodeName=" + attr.getNodeName() + ", nodeValue=" + attr.getNodeValue());
                result.setAttribute(attr.getNodeName(), attr.getNodeValue());
            }
        }

        /**
         * Handles a text-only element. A registered builder receives a single setAttribute call
         * with the "name" attribute (an empty string when absent, per DOM) and the trimmed text,
         * and the element's other attributes are ignored.
         */
        public static void parseLeaf(@NonNull XmlLoader loader, @NonNull Builder result, @NonNull Element element) {
            Builder target = loader.getObject(element.getTagName());
            if (target == null) {
                target = new Item(element);
            } else {
                target.setAttribute(element.getAttribute("name"), element.getFirstChild().getNodeValue().trim());
            }
            result.addChild(target);
        }

        public static void parseChild(@NonNull XmlLoader loader, @NonNull Builder result, @NonNull Element element) {
            // An element qualifies as a leaf only with exactly one non-element child. For example,
            // <speed>10</speed> is a leaf, but <speed>10<!--x--></speed> has two children, and an
            // empty <speed/> has none, so both go through parseElement and need a registered tag.
            if (element.getChildNodes().getLength() == 1 && !(element.getFirstChild() instanceof Element)) {
                parseLeaf(loader, result, element);
            } else {
                Builder child = parseElement(element, loader);
                if (child != null) result.addChild(child);
            }
        }
    }
}
