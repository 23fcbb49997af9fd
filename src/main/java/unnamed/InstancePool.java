/*
 * Keeps pooled instances on an array stack: objectsPointer counts the filled slots, get pops from
 * the top and recycle pushes onto it, both synchronized. Fresh instances come from the model
 * object's newInstance.
 */
package unnamed;

/**
 * A pool of reusable instances. get takes one out of the pool; when the pool is empty it is first
 * refilled with replenishPercentage of its capacity, made by the model item's newInstance. recycle
 * puts an instance back, growing the pool when it is full.
 */
public final class InstancePool<T extends InstancePool.Item> {

    /**
     * An instance that can be pooled; newInstance makes a fresh one for refilling.
     */
    public abstract static class Item {

        public abstract Item newInstance();
    }

    public final T modelObject;

    public Object[] objects;

    public int objectsPointer;

    public int desiredCapacity;

    public float replenishPercentage = 1.0f;

    /**
     * Capacity must be at least 1; with 0 the array has no slot for get to use.
     */
    public InstancePool(int capacity, T modelObject) {
        this.desiredCapacity = capacity;
        this.objects = new Object[capacity];
        this.objectsPointer = 0;
        this.modelObject = modelObject;
        // Starts full: with percentage 1.0 every slot gets a fresh instance.
        refillPool(this.replenishPercentage);
    }

    public static <T extends Item> InstancePool<T> create(int capacity, T modelObject) {
        return new InstancePool<T>(capacity, modelObject);
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (this.objectsPointer == 0) {
            refillPool(this.replenishPercentage);
        }
        // Last in, first out. The slot is cleared so the pool no longer references the handed-out
        // instance.
        T result = (T) this.objects[--this.objectsPointer];
        this.objects[this.objectsPointer] = null;
        return result;
    }

    public synchronized void recycle(T object) {
        // A full array doubles, for example 4 slots become 8, and desiredCapacity follows, so
        // later refills make twice as many.
        if (this.objectsPointer >= this.objects.length) {
            resizePool();
        }
        this.objects[this.objectsPointer++] = object;
    }

    private void refillPool(float percentage) {
        // Makes at least one instance per refill; for example, capacity 10 at 0.25 makes 2. The
        // loop also stops at the array's end.
        int portionOfCapacity = Math.max(1, (int) (this.desiredCapacity * percentage));
        for (int i = 0; i < portionOfCapacity && this.objectsPointer < this.objects.length; i++) {
            this.objects[this.objectsPointer++] = this.modelObject.newInstance();
        }
    }

    private void resizePool() {
        Object[] temp = new Object[this.objects.length * 2];
        System.arraycopy(this.objects, 0, temp, 0, this.objects.length);
        this.objects = temp;
        this.desiredCapacity = temp.length;
    }
}
