/*
 * Walks an object array front to back as a single-use iterator; because iterator() returns this
 * same object, a second for-each loop over one instance resumes where the first stopped and yields
 * nothing once the array is exhausted.
 */
package app.integrity;

import java.util.Iterator;

public class ArrayIterator implements Iterable, Iterator
{
    private Object[] items;
    private int index;
    
    public ArrayIterator(final Object[] items) {
        this.items = null;
        this.index = 0;
        this.items = items;
    }
    
    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }
    
    @Override
    public Iterator iterator() {
        return this;
    }
    
    @Override
    public Object next() {
        final int index = this.index;
        final int index2 = this.index;
        // index + 1
        this.index = (index2 & 0x1) + (index2 | 0x1);
        // Returns the element at the index read before the increment, so the first call yields
        // items[0]; calling past the end throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
