// Stand-in for the native engine's stores of speed-dial favorites and of bookmarks (the engine is
// not available here): a tree of folders and entries with stable long ids (never reused), kept as
// JSON in one file, written after every change once loaded. Folders have a child list, entries
// none. Engine builds its Favorites and Bookmarks on it and loads each once.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Tree {
    static final class Node {
        long id;
        String title = "", url = "", file;
        Node parent;
        List<Node> kids;

        int index() {
            return parent == null ? -1 : parent.kids.indexOf(this);
        }
    }

    final Map<Long, Node> nodes = new HashMap<>();
    final Node root;
    File file;
    long nextId;
    boolean ready, loaded;

    /** The root has id 1; the folders that always exist below it get the ids 2..fixed. */
    Tree(int fixed) {
        root = folder(1);
        for (int id = 2; id <= fixed; id++) insert(root, -1, folder(id));
        nextId = fixed + 1;
    }

    private Node folder(long id) {
        Node node = new Node();
        node.id = id;
        node.kids = new ArrayList<>();
        nodes.put(id, node);
        return node;
    }

    Node node(long id) {
        return nodes.get(id);
    }

    Node create(Node parent, int index, boolean folder, String title, String url) {
        Node node = new Node();
        node.id = nextId++;
        node.title = title == null ? "" : title;
        node.url = url == null ? "" : url;
        if (folder) node.kids = new ArrayList<>();
        nodes.put(node.id, node);
        return insert(parent, index, node);
    }

    /** index out of range (or -1) appends */
    Node insert(Node parent, int index, Node node) {
        parent.kids.add(index < 0 || index > parent.kids.size() ? parent.kids.size() : index, node);
        node.parent = parent;
        return node;
    }

    /** Takes node out of its parent; forget also drops it and its subtree from the ids. */
    int detach(Node node, boolean forget) {
        int index = node.index();
        node.parent.kids.remove(index);
        if (forget) forget(node);
        return index;
    }

    void forget(Node node) {
        nodes.remove(node.id);
        if (node.kids != null) for (Node kid : node.kids) forget(kid);
    }

    /** Every node below root, parents before their children. */
    List<Node> all(Node from, List<Node> out) {
        for (Node kid : from.kids) {
            out.add(kid);
            if (kid.kids != null) all(kid, out);
        }
        return out;
    }

    void load() {
        if (file == null || !file.exists()) return;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            nextId = Math.max(nextId, json.getLong("next"));
            read(root, json.getJSONArray("children"));
        } catch (IOException | JSONException e) {
            android.util.Log.e("Tree", "cannot read " + file, e);
        }
    }

    /** The fixed folders keep their titles (the app sets them) and take their place in the file's order. */
    private void read(Node into, JSONArray kids) throws JSONException {
        for (int i = 0; i < kids.length(); i++) {
            JSONObject k = kids.getJSONObject(i);
            Node kid = nodes.get(k.getLong("id"));
            if (kid != null) {
                detach(kid, false);
            } else {
                nodes.put(k.getLong("id"), kid = new Node());
                kid.id = k.getLong("id");
                kid.title = k.optString("title");
                kid.url = k.optString("url");
                kid.file = k.optString("file", null);
                if (k.has("children")) kid.kids = new ArrayList<>();
            }
            insert(into, -1, kid);
            if (k.has("children")) read(kid, k.getJSONArray("children"));
        }
    }

    void save() {
        if (file == null || !loaded) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(write(root).put("next", nextId).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            android.util.Log.e("Tree", "cannot write " + file, e);
        }
    }

    private JSONObject write(Node node) throws JSONException {
        JSONObject json = new JSONObject().put("id", node.id).put("title", node.title).put("url", node.url)
                .putOpt("file", node.file);
        if (node.kids != null) {
            JSONArray kids = new JSONArray();
            for (Node kid : node.kids) kids.put(write(kid));
            json.put("children", kids);
        }
        return json;
    }
}
