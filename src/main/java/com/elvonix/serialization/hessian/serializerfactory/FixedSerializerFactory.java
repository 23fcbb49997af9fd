/*
 * Extends Hessian's SerializerFactory so that lookups by type name go through this class's own
 * cache. The constructor reads the superclass's static _staticTypeMap by reflection and installs a
 * new HashMap as this instance's _cachedTypeDeserializerMap. getDeserializer(String) then checks
 * that cache first, then the static map, and otherwise builds an array reader or loads the class,
 * caching whatever it finds. getSuperclassFields must run before any lookup, because the static
 * map is read without a null check.
 */
package com.elvonix.serialization.hessian.serializerfactory;

import java.lang.reflect.Field;
import java.util.HashMap;

import com.caucho.hessian.io.ArrayDeserializer;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.SerializerFactory;
import com.google.common.base.Preconditions;

import unnamed.MethodInvoker;
import unnamed.MissingFieldException;

public class FixedSerializerFactory extends SerializerFactory
{
    private HashMap _staticTypeMap;
    private HashMap _cachedTypeDeserializerMap;



    private ClassLoader classLoader;

    public FixedSerializerFactory()
    {
        // Captures the calling thread's context class loader once, at construction; later changes
        // to that loader do not reach this factory.
        this(Thread.currentThread().getContextClassLoader());
    }

    public FixedSerializerFactory(ClassLoader classLoader)
    {
        super(classLoader);
        this.classLoader = classLoader;
        getSuperclassFields();
    }

    /**
     * Looks only at fields declared on hookClass itself (getDeclaredField skips inherited ones)
     * and reads the value with a null target, as for a static field. A missing field ends in
     * MissingFieldException naming both the field and the class.
     */
    private static HashMap getStaticFieldValue(String fieldName, Class<SerializerFactory> hookClass)
    {
        Object[] PARAMS = MethodInvoker.NO_ARGS;
        Preconditions.checkNotNull(hookClass, "Can't get field from null class.");
        Preconditions.checkNotNull(fieldName, "Can't get field with null name.");
        Field f = null;
        try
        {
            f = hookClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e)
        {
            // a missing field is reported below
        }
        if (f == null)
        {
            throw new MissingFieldException("No declared field '" + fieldName + "' in class '" + hookClass.getName() + "'.");
        }
        Preconditions.checkNotNull(f, "Can't find static field '%s' in class '%s'. Maybe Hessian library was changed!", fieldName, hookClass);
        return (HashMap) MethodInvoker.getFieldValue(f, null);
    }

    private void getSuperclassFields()
    {

        _staticTypeMap = getStaticFieldValue("_staticTypeMap", SerializerFactory.class);
        // The map is kept in this field and also passed to MethodInvoker.setFieldValue under the
        // superclass field name, with this factory as the target.
        _cachedTypeDeserializerMap = (HashMap) new HashMap<>();
        MethodInvoker.setFieldValue("_cachedTypeDeserializerMap", this, _cachedTypeDeserializerMap);
    }

    @Override
    public ClassLoader getClassLoader()
    {
        return classLoader;
    }

    @Override
    public Deserializer getDeserializer(String typeName) throws HessianProtocolException
    {
        // Null or empty names return null rather than throwing.
        if (typeName == null || typeName.equals(""))
        {
            return null;
        }

        // first check hashtable with type->deserializer and if
        // the deserializer is already used, just return that deserializer
        if (this._cachedTypeDeserializerMap != null)
        {
            synchronized (this._cachedTypeDeserializerMap)
            {
                Deserializer readerFromMap = (Deserializer) this._cachedTypeDeserializerMap.get(typeName);
                if (readerFromMap != null)
                {
                    return readerFromMap;
                }
            }
        }

        Deserializer reader;

        // The static map is read without locking; nothing in this class writes to it.
        reader = (Deserializer) this._staticTypeMap.get(typeName);
        if (reader != null)
        {
            return reader;
        }

        // For array names, one leading [ is dropped and the method recurses, so "[[x" resolves
        // "[x" and then "x". The element reader's type is used to build the ArrayDeserializer, or
        // Object.class when no element reader comes back.
        if (typeName.startsWith("["))
        {
            Deserializer subReader;
            subReader = getDeserializer(typeName.substring(1));

            if (subReader != null)
            {
                reader = new ArrayDeserializer(subReader.getType());
            }
            else
            {
                reader = new ArrayDeserializer(Object.class);
            }
        }
        else
        {
            try
            {
                // A ClassNotFoundException is rethrown as HessianProtocolException carrying the
                // type name.
                Class<?> cl = loadSerializedClass(typeName);

                reader = getDeserializer(cl);
            }
            catch (ClassNotFoundException e)
            {
                throw new HessianProtocolException("Can't load class '" + typeName + "'", e);
            }
        }

        if (reader != null)
        {
            if (this._cachedTypeDeserializerMap == null)
            {
                this._cachedTypeDeserializerMap = new HashMap(8);
            }

            // Two threads that miss the cache at the same time can both build a reader; the later
            // put replaces the earlier entry under the same name.
            synchronized (this._cachedTypeDeserializerMap)
            {
                this._cachedTypeDeserializerMap.put(typeName, reader);
            }
        }

        return reader;
    }
}
