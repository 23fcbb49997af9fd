/*
 * Groups recorded entries into lists keyed by a method or property signature. A session holds a
 * key, passes its entry list to storage when a handle is opened, and on finish stores that list in
 * the shared map; indexed sessions instead get or create a list per index directly in the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SignatureRegistry{
public class BaseSession implements Recorder.RecordSession{
    public final ClassKey2 key;
    public final ArrayList<Object> entries = new ArrayList<>();
    public BaseSession(ClassKey2 key){
        this.key = key;
    }
    @Override
    public final void finish(){
        final ArrayList<Object>it = entries;
        // An empty session leaves the map untouched, while a non-empty one replaces any list
        // already stored under the same key.
        if(!it.isEmpty()) {
            ((HashMap) lists).put(key, it);
        }
    }
    @Override
    public final Recorder.Handle openHandle(ClassRef classRef, VisitorOptions options){
        return storage.createHandle(classRef,options,entries);
    }
}
public final class IndexedSession extends BaseSession {
    public IndexedSession(ClassKey2 key){
        super(key);
    }
    public final StorageHandle forIndex(int index,ClassRef classRef,VisitorOptions options){
        ClassKey2 signature = this.key;
        NullChecks.checkParameter("signature", signature);
        // For signature foo and index 2 this gives foo@2, and repeated calls with the same index
        // share one list.
        ClassKey2 indexedKey = new ClassKey2(signature.signature + "@" + index);
        SignatureRegistry registry = SignatureRegistry.this;
        List<Object> list = registry.lists.get(indexedKey);
        if (list == null) {
            list = new ArrayList<>();
            registry.lists.put(indexedKey, list);
        }
        return registry.storage.createHandle(classRef, options, list);
    }
}
    public final Storage<Object,Object>storage;
    public final HashMap<ClassKey2,List<Object>>lists;
    public final Recorder recorder;

    public SignatureRegistry( Storage storage, HashMap lists,Recorder recorder, HashMap observers){
        this.storage = storage;
        this.lists = lists;
        this.recorder = recorder;
    }
    public final BaseSession methodSession(DescriptorName name, String desc) {
        NullChecks.checkParameter("desc", desc);
        String asString = name.asString();
        NullChecks.checkExpressionValue("asString(...)", asString);
        // A name foo and descriptor (I)V give the key foo#(I)V.
        ClassKey2 key = new ClassKey2(asString + "#" + desc);
        return new BaseSession(key);
    }
    public final IndexedSession propertySession(DescriptorName name, String suffix) {
        NullChecks.checkParameter("name", name);
        String asString = name.asString();
        NullChecks.checkExpressionValue("asString(...)", asString);
        // The suffix is appended directly, with no separator.
        ClassKey2 key = new ClassKey2(asString.concat(suffix));
        return new IndexedSession(key);
    }
}
