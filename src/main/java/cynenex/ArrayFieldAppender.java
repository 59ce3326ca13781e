/*
 * Grows an array held in a reflected field by building a larger array of the field's component
 * type, filling it with the old and the new elements, and writing it back through the inherited
 * getFieldValue and setFieldValue. A null field value is treated as an empty array, and both
 * methods replace the array object rather than changing it in place.
 */
package cynenex;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

/**
 * A helper class to (append/prepend) value(s) in array field of an object
 */
public final class ArrayFieldAppender<T> extends NativeLibraryExtractor
{
  // The element type is used to build the array class the field value is cast to.
  public ArrayFieldAppender(Object target, Field arrayField, Class<T> arrayType)
  {
    // Passing the array class makes getFieldValue cast the field value to T[], so a field holding
    // another type fails with ReflectionException.
    super(target, arrayField, Array.newInstance(arrayType, 0).getClass());
  }
  
  public final void appendAll(Collection<T> paramCollection)
  {
    // get the original array first
    Object[] arr = (Object[])getFieldValue();
    int j;
    int i;
    // A null field counts as length zero, so the new array holds only the collection's items.
    if (arr == null) {
      j = 0;
    } else {
      j = arr.length;
    }
    // create new array with new size according to the original array length
    Object[] arrayInstance = (Object[])Array.newInstance(((Field)field).getType().getComponentType(), paramCollection.size() + j);
    // copy the old array items
    if (arr != null) {
      System.arraycopy(arr, 0, arrayInstance, 0, j);
    }
    // set the appended items after the previous items
    Iterator<T> iterator = paramCollection.iterator();
    // Example: old array [a, b] and collection [c] give a length-3 array; i starts at 2, so the
    // result is [a, b, c].
    i = j;
    while (iterator.hasNext())
    {
      // Each element must be assignable to the field's component type, otherwise the store throws
      // ArrayStoreException.
      arrayInstance[i] = iterator.next();
      i += 1;
    }
    setFieldValue(arrayInstance);
  }
  
  /**
   * New items take indexes 0 to size-1 and the old items start at index size, so old [a, b] plus
   * [c] gives [c, a, b].
   */
  public final void prependAll(Collection<T> paramCollection)
  {
    Object[] arr = (Object[])getFieldValue();
    int j;
    if (arr == null) {
      j = 0;
    } else {
      j = arr.length;
    }
    Object[] arrayInstance = (Object[])Array.newInstance(((Field)field).getType().getComponentType(), paramCollection.size() + j);
    if (arr != null) {
      // set the previous items after the new items
      System.arraycopy(arr, 0, arrayInstance, paramCollection.size(), j);
    }
    int i = 0;
    Iterator<T> iterator = paramCollection.iterator();
    while (iterator.hasNext())
    {
      arrayInstance[i] = iterator.next();
      i += 1;
    }
    setFieldValue(arrayInstance);
  }
}
