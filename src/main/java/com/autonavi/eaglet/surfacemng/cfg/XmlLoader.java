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
    public static final String NAVI_PATH = "/" + "amapauto9" + "/";
    public static final boolean DEBUG = false;
    public final Map<String, Class> declareInfoMap = new HashMap<>();

    public static void debugLog(@NonNull String message) {
    }

    public static String getBackDoorFullPath(String filepath) {
        try {
            File file = new File(Adapter.JNIContext().getRootPath() + filepath);
            if (file.exists()) {
                String fullPath = file.getAbsolutePath();
                return fullPath;
            }
        } catch (Exception e) {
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

    @Nullable
    private XmlItem getObject(String name) {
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

        return (XmlItem) object;
    }

    public <T extends XmlItem> void addBuilder(String name, Class<T> clazz) {
        declareInfoMap.put(name, clazz);
    }

    public XmlItem initFromFile(String path) {
        return XmlParser.parseFile(path, this);
    }

    public XmlItem initFromStream(InputStream inputStream) {
        return XmlParser.parseStream(inputStream, this);
    }

    public interface XmlItem {
        void setTag(String name, String value);

        void addChild(XmlItem item);

        boolean isIgnored();
    }

    public static class BaseItemBuilder implements XmlItem {
        public String name;

        public String value;

        public BaseItemBuilder() {
        }

        @Override
        public void setTag(String name, String value) {
            debugLog("BaseItemBuilder setTag " + name + "=" + value);
            this.name = name;
            this.value = value;
        }

        public boolean isValueTrue() {
            return "true".equals(value);
        }

        public BaseItemBuilder(Element item) {
            if (item.getAttribute("name").length() == 0) {
                this.name = item.getTagName();
            } else {
                this.name = item.getAttribute("name");
            }
            this.value = item.getFirstChild().getNodeValue().trim();
            debugLog("BaseItemBuilder name " + this.name + ", value=" + this.value);
        }

        @Override
        public void addChild(XmlItem item) {
            XmlValues.addChild(this, item);
        }

        @Override
        public boolean isIgnored() {
            return XmlValues.isIgnored(this);
        }
    }

    public static class XmlParser {
        public static XmlItem parseFile(@NonNull String path, @NonNull XmlLoader loader) {
            return parseFileSafely(path, loader);
        }

        public static XmlItem parseFileSafely(@NonNull String path, @NonNull XmlLoader loader) {
            try (InputStream inputStream = new FileInputStream(path)) {
                // 解析文档
                return parseDocument(inputStream, loader);
            } catch (Exception e) {
               debugLog(e.toString());
            }
            return null;
        }

        public static XmlItem parseStream(@NonNull InputStream inputStream, @NonNull XmlLoader loader) {
            return parseDocument(inputStream, loader);
        }

        public static XmlItem parseElement(@NonNull Element element, @NonNull XmlLoader loader) {
            debugLog("readXmlByDOM: parseElement=" + element.getTagName());
            XmlItem result = loader.getObject(element.getTagName());
            if (result == null) return null;

            applyAttributes(element, result);
            if (result.isIgnored()) {
                debugLog("readXmlByDOM: ignoredItem=" + element.getTagName());
                return null;
            }

            NodeList children = element.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child instanceof Element) {
                    parseChild(loader, result, (Element) child);
                }
            }
            return result;
        }

        public static XmlItem parseDocument(@NonNull InputStream inputStream, @NonNull XmlLoader loader) {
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
                return parseElement(doc.getDocumentElement(), loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public static void applyAttributes(@NonNull Element element, @NonNull XmlItem result) {
            for (int i = 0; i < element.getAttributes().getLength(); i++) {
                Node attr = element.getAttributes().item(i);
                debugLog("readXmlByDOM: attr nodeName=" + attr.getNodeName() + ", nodeValue=" + attr.getNodeValue());
                result.setTag(attr.getNodeName(), attr.getNodeValue());
            }
        }

        public static void parseLeaf(@NonNull XmlLoader loader, @NonNull XmlItem result, @NonNull Element element) {
            XmlItem target = loader.getObject(element.getTagName());
            if (target == null) {
                target = new BaseItemBuilder(element);
            } else {
                target.setTag(element.getAttribute("name"), element.getFirstChild().getNodeValue().trim());
            }
            result.addChild(target);
        }

        public static void parseChild(@NonNull XmlLoader loader, @NonNull XmlItem result, @NonNull Element element) {
            if (element.getChildNodes().getLength() == 1) {
                parseLeaf(loader, result, element);
            } else {
                XmlItem child = parseElement(element, loader);
                if (child != null) result.addChild(child);
            }
        }
    }
}
