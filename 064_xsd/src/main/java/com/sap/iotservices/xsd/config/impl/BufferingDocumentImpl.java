/*
 * Binds an XML configuration document whose single root element is "buffering" in the config
 * namespace, plus the nested implementation of that element's content. Every accessor takes the
 * lock returned by monitor(), verifies the object is still attached to its document, then reads or
 * edits the backing store by qualified name. Setters follow a find-then-add pattern: look up the
 * first matching child or attribute, create it only if absent, then write the value. Plain getters
 * turn an absent node into 0, 0L or false. The x-prefixed getters return the raw typed node, or
 * null, and unset methods remove the node.
 */
package com.sap.iotservices.xsd.config.impl;

import com.sap.iotservices.xsd.config.BufferingDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public class BufferingDocumentImpl extends XmlComplexContentImpl implements BufferingDocument
{
    /**
     * Fixed serialization version; changing it breaks deserializing instances written before the
     * change.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Hands the schema type to the base content implementation; all values live in the store
     * reached through get_store(), not in fields here.
     */
    public BufferingDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the root element; lookups must match both namespace and local part, so a
     * "buffering" element in another namespace is not found.
     */
    private static final QName BUFFERING$0 = 
        new QName("http://sap.com/iotservices/xsd/config", "buffering");
    
    
    /**
     * Gets the "buffering" element
     */
    public BufferingDocument.Buffering getBuffering()
    {
        // The monitor is shared with the store, so concurrent callers on objects of the same
        // document are serialized rather than racing on the store.
        synchronized (monitor())
        {
            // Fails when this object has been detached from its document, so no stale node is read
            // or written.
            check_orphaned();
            BufferingDocument.Buffering target = null;
            // Index 0 selects the first "buffering" child; any later ones added by addNewBuffering
            // are not visible through this getter.
            target = (BufferingDocument.Buffering)get_store().find_element_user(BUFFERING$0, 0);
            // A document that has no root element yet yields null here instead of an exception, so
            // callers must null-check before reading fields.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "buffering" element
     */
    public void setBuffering(BufferingDocument.Buffering buffering)
    {
        // Same lock as the getter so that the find and the optional add below happen as one step
        // and two setters cannot both create an element.
        synchronized (monitor())
        {
            check_orphaned();
            BufferingDocument.Buffering target = null;
            // Reuses the existing root element when present, which keeps a repeated setBuffering
            // from creating a second "buffering" child.
            target = (BufferingDocument.Buffering)get_store().find_element_user(BUFFERING$0, 0);
            if (target == null)
            {
                // Only reached on an empty document; the new element starts empty and is filled by
                // the set call below.
                target = (BufferingDocument.Buffering)get_store().add_element_user(BUFFERING$0);
            }
            // The stored element is overwritten with the argument's content; the argument object
            // itself is not the node that ends up in the document.
            target.set(buffering);
        }
    }
    
    /**
     * Appends and returns a new empty "buffering" element
     */
    public BufferingDocument.Buffering addNewBuffering()
    {
        // Unlike setBuffering this never looks for an existing element: calling it twice leaves
        // two "buffering" children, and getBuffering returns only the first.
        synchronized (monitor())
        {
            check_orphaned();
            BufferingDocument.Buffering target = null;
            // The returned element is already attached to the store, so fields set on it
            // afterwards appear in this document without a further setBuffering call.
            target = (BufferingDocument.Buffering)get_store().add_element_user(BUFFERING$0);
            return target;
        }
    }
    /**
     * An XML buffering(@http://sap.com/iotservices/xsd/config).
     *
     * This is a complex type.
     */
    public static class BufferingImpl extends XmlComplexContentImpl implements BufferingDocument.Buffering
    {
        /**
         * Fixed serialization version for the nested content type; the same compatibility rule as
         * the outer class applies.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * Like the outer constructor, keeps no fields; every getter and setter below goes through
         * get_store() with one of the names declared next.
         */
        public BufferingImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Child element names all share the config namespace, and each getter/setter pair below is
         * keyed by exactly one of them.
         */
        private static final QName PRIORITYSTEP$0 = 
            new QName("http://sap.com/iotservices/xsd/config", "priorityStep");
        private static final QName QUEUEMAXELEMENT$2 = 
            new QName("http://sap.com/iotservices/xsd/config", "queueMaxElement");
        private static final QName BUFFERTRIGGER$4 = 
            new QName("http://sap.com/iotservices/xsd/config", "bufferTrigger");
        private static final QName HEAPPERCENTAGE$6 = 
            new QName("http://sap.com/iotservices/xsd/config", "heapPercentage");
        private static final QName MAXFILEDIMENSION$8 = 
            new QName("http://sap.com/iotservices/xsd/config", "maxFileDimension");
        private static final QName MAXDISK$10 = 
            new QName("http://sap.com/iotservices/xsd/config", "maxDisk");
        private static final QName SATURATION$12 = 
            new QName("http://sap.com/iotservices/xsd/config", "saturation");
        private static final QName CHECKMEMORY$14 = 
            new QName("http://sap.com/iotservices/xsd/config", "checkMemory");
        /**
         * The empty namespace marks "active" as an unqualified attribute, so it matches
         * active="..." written without a prefix on the buffering element.
         */
        private static final QName ACTIVE$16 = 
            new QName("", "active");
        
        
        /**
         * Gets the "priorityStep" element
         */
        public int getPriorityStep()
        {
            // Each accessor in this class repeats the lock-then-check_orphaned sequence; removing
            // either step lets a caller touch a detached or concurrently edited node.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Looks up the first priorityStep child; duplicates beyond index 0 are ignored by
                // every accessor of this field.
                target = (SimpleValue)get_store().find_element_user(PRIORITYSTEP$0, 0);
                if (target == null)
                {
                    // Absent element maps to 0, so <priorityStep>0</priorityStep> and no element
                    // at all read the same; isSetPriorityStep tells them apart.
                    return 0;
                }
                // Converts the element text to int, for example <priorityStep>5</priorityStep>
                // gives 5.
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "priorityStep" element
         */
        public XmlInt xgetPriorityStep()
        {
            // Returns the typed node itself, so a caller can inspect or validate the lexical
            // value; the result is null when the element is absent.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(PRIORITYSTEP$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "priorityStep" element
         */
        public boolean isSetPriorityStep()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts all priorityStep children, so this is true even if only duplicates exist;
                // zero children gives false.
                return get_store().count_elements(PRIORITYSTEP$0) != 0;
            }
        }
        
        /**
         * Sets the "priorityStep" element
         */
        public void setPriorityStep(int priorityStep)
        {
            // Find-or-create keeps at most the one existing element in use: writing 3 then 7
            // leaves a single element holding 7.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(PRIORITYSTEP$0, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(PRIORITYSTEP$0);
                }
                // Writes the int as element content, replacing whatever text was there.
                target.setIntValue(priorityStep);
            }
        }
        
        /**
         * Sets (as xml) the "priorityStep" element
         */
        public void xsetPriorityStep(XmlInt priorityStep)
        {
            // Typed variant of the setter; the value from the given XmlInt node is written into
            // the stored element rather than the node being inserted.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(PRIORITYSTEP$0, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(PRIORITYSTEP$0);
                }
                target.set(priorityStep);
            }
        }
        
        /**
         * Unsets the "priorityStep" element
         */
        public void unsetPriorityStep()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first priorityStep child; if several exist, the next one
                // becomes index 0 and is what the getter returns afterwards.
                get_store().remove_element(PRIORITYSTEP$0, 0);
            }
        }
        
        /**
         * Gets the "queueMaxElement" element
         */
        public int getQueueMaxElement()
        {
            // Same pattern as getPriorityStep: the store is searched for the first queueMaxElement
            // child.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(QUEUEMAXELEMENT$2, 0);
                if (target == null)
                {
                    // A missing queueMaxElement reads as 0; xgetQueueMaxElement returning null is
                    // how a caller tells "absent" from an explicit 0 for this field.
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "queueMaxElement" element
         */
        public XmlInt xgetQueueMaxElement()
        {
            // Returns the live node, so changing it through the XmlInt API changes the document
            // directly.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(QUEUEMAXELEMENT$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "queueMaxElement" element
         */
        public void setQueueMaxElement(int queueMaxElement)
        {
            // Creates the element on first use, so calling this on a buffering element without a
            // queueMaxElement adds one.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(QUEUEMAXELEMENT$2, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(QUEUEMAXELEMENT$2);
                }
                target.setIntValue(queueMaxElement);
            }
        }
        
        /**
         * Sets (as xml) the "queueMaxElement" element
         */
        public void xsetQueueMaxElement(XmlInt queueMaxElement)
        {
            // Typed setter; shares the find-or-create step with setQueueMaxElement, so mixing both
            // calls still leaves one element.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(QUEUEMAXELEMENT$2, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(QUEUEMAXELEMENT$2);
                }
                target.set(queueMaxElement);
            }
        }
        
        /**
         * Gets the "bufferTrigger" element
         */
        public int getBufferTrigger()
        {
            // Reads the first bufferTrigger child as int, with 0 when absent.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(BUFFERTRIGGER$4, 0);
                if (target == null)
                {
                    // As with the other int fields, absence and an explicit 0 give the same
                    // result; use xgetBufferTrigger to distinguish.
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "bufferTrigger" element
         */
        public XmlInt xgetBufferTrigger()
        {
            // Returns the raw XmlInt node for bufferTrigger, or null if the element does not
            // exist.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(BUFFERTRIGGER$4, 0);
                return target;
            }
        }
        
        /**
         * Sets the "bufferTrigger" element
         */
        public void setBufferTrigger(int bufferTrigger)
        {
            // Find-or-create write of bufferTrigger; the int replaces existing content.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(BUFFERTRIGGER$4, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(BUFFERTRIGGER$4);
                }
                target.setIntValue(bufferTrigger);
            }
        }
        
        /**
         * Sets (as xml) the "bufferTrigger" element
         */
        public void xsetBufferTrigger(XmlInt bufferTrigger)
        {
            // Typed setter; the lock covers both the lookup and the possible add so two threads
            // cannot each add a bufferTrigger.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(BUFFERTRIGGER$4, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(BUFFERTRIGGER$4);
                }
                target.set(bufferTrigger);
            }
        }
        
        /**
         * Gets the "heapPercentage" element
         */
        public int getHeapPercentage()
        {
            // Reads heapPercentage as int from the first matching child; the store does not clamp
            // it, so 150 reads back as 150.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(HEAPPERCENTAGE$6, 0);
                if (target == null)
                {
                    // Absent gives 0; isSetHeapPercentage is the presence check for this field.
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "heapPercentage" element
         */
        public XmlInt xgetHeapPercentage()
        {
            // Returns the typed heapPercentage node or null.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(HEAPPERCENTAGE$6, 0);
                return target;
            }
        }
        
        /**
         * True if has "heapPercentage" element
         */
        public boolean isSetHeapPercentage()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more heapPercentage children, false for none.
                return get_store().count_elements(HEAPPERCENTAGE$6) != 0;
            }
        }
        
        /**
         * Sets the "heapPercentage" element
         */
        public void setHeapPercentage(int heapPercentage)
        {
            // Writes heapPercentage, adding the element first if the buffering element has none.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(HEAPPERCENTAGE$6, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(HEAPPERCENTAGE$6);
                }
                target.setIntValue(heapPercentage);
            }
        }
        
        /**
         * Sets (as xml) the "heapPercentage" element
         */
        public void xsetHeapPercentage(XmlInt heapPercentage)
        {
            // Typed setter for heapPercentage using the same find-or-create order.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(HEAPPERCENTAGE$6, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(HEAPPERCENTAGE$6);
                }
                target.set(heapPercentage);
            }
        }
        
        /**
         * Unsets the "heapPercentage" element
         */
        public void unsetHeapPercentage()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first heapPercentage child; afterwards getHeapPercentage returns 0
                // unless another copy remains.
                get_store().remove_element(HEAPPERCENTAGE$6, 0);
            }
        }
        
        /**
         * Gets the "maxFileDimension" element
         */
        public int getMaxFileDimension()
        {
            // Reads maxFileDimension as int; values beyond the int range cannot be carried by this
            // field, unlike maxDisk.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(MAXFILEDIMENSION$8, 0);
                if (target == null)
                {
                    // Missing maxFileDimension reads as 0.
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "maxFileDimension" element
         */
        public XmlInt xgetMaxFileDimension()
        {
            // Returns the typed maxFileDimension node, or null when absent.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(MAXFILEDIMENSION$8, 0);
                return target;
            }
        }
        
        /**
         * Sets the "maxFileDimension" element
         */
        public void setMaxFileDimension(int maxFileDimension)
        {
            // Creates maxFileDimension if needed, then stores the int.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(MAXFILEDIMENSION$8, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(MAXFILEDIMENSION$8);
                }
                target.setIntValue(maxFileDimension);
            }
        }
        
        /**
         * Sets (as xml) the "maxFileDimension" element
         */
        public void xsetMaxFileDimension(XmlInt maxFileDimension)
        {
            // Typed setter for maxFileDimension; the XmlInt argument's value is written into the
            // existing or newly added element.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(MAXFILEDIMENSION$8, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(MAXFILEDIMENSION$8);
                }
                target.set(maxFileDimension);
            }
        }
        
        /**
         * Gets the "maxDisk" element
         */
        public long getMaxDisk()
        {
            // maxDisk is the one long-valued field: for example 5000000000 fits here but would not
            // fit any of the int accessors.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(MAXDISK$10, 0);
                if (target == null)
                {
                    // The long literal 0L matches the return type; absence reads as zero like the
                    // int fields.
                    return 0L;
                }
                // Parses the element content as long, so a value such as 5000000000 is returned
                // intact.
                return target.getLongValue();
            }
        }
        
        /**
         * Gets (as xml) the "maxDisk" element
         */
        public XmlLong xgetMaxDisk()
        {
            // Returns the node typed as XmlLong, matching the long getter, or null when absent.
            synchronized (monitor())
            {
                check_orphaned();
                XmlLong target = null;
                target = (XmlLong)get_store().find_element_user(MAXDISK$10, 0);
                return target;
            }
        }
        
        /**
         * Sets the "maxDisk" element
         */
        public void setMaxDisk(long maxDisk)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(MAXDISK$10, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(MAXDISK$10);
                }
                // Writes the long into the found or newly created maxDisk element.
                target.setLongValue(maxDisk);
            }
        }
        
        /**
         * Sets (as xml) the "maxDisk" element
         */
        public void xsetMaxDisk(XmlLong maxDisk)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlLong target = null;
                target = (XmlLong)get_store().find_element_user(MAXDISK$10, 0);
                if (target == null)
                {
                    target = (XmlLong)get_store().add_element_user(MAXDISK$10);
                }
                // Typed setter for maxDisk; takes XmlLong so the value type matches the long
                // accessor pair.
                target.set(maxDisk);
            }
        }
        
        /**
         * Gets the "saturation" element
         */
        public int getSaturation()
        {
            // Reads saturation as int from the first matching child, 0 when absent.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SATURATION$12, 0);
                if (target == null)
                {
                    return 0;
                }
                return target.getIntValue();
            }
        }
        
        /**
         * Gets (as xml) the "saturation" element
         */
        public XmlInt xgetSaturation()
        {
            // Returns the typed saturation node, or null when the element is missing.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(SATURATION$12, 0);
                return target;
            }
        }
        
        /**
         * Sets the "saturation" element
         */
        public void setSaturation(int saturation)
        {
            // Find-or-create write of saturation.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(SATURATION$12, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(SATURATION$12);
                }
                target.setIntValue(saturation);
            }
        }
        
        /**
         * Sets (as xml) the "saturation" element
         */
        public void xsetSaturation(XmlInt saturation)
        {
            // Typed setter for saturation, same lock and find-or-create order as the int setter.
            synchronized (monitor())
            {
                check_orphaned();
                XmlInt target = null;
                target = (XmlInt)get_store().find_element_user(SATURATION$12, 0);
                if (target == null)
                {
                    target = (XmlInt)get_store().add_element_user(SATURATION$12);
                }
                target.set(saturation);
            }
        }
        
        /**
         * Gets the "checkMemory" element
         */
        public boolean getCheckMemory()
        {
            // checkMemory is a boolean element, read with getBooleanValue instead of the numeric
            // conversions above.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(CHECKMEMORY$14, 0);
                if (target == null)
                {
                    // Absent checkMemory reads as false, so a document without the element behaves
                    // as if it said false; isSetCheckMemory separates the two cases.
                    return false;
                }
                // Converts the element's boolean text to a Java boolean.
                return target.getBooleanValue();
            }
        }
        
        /**
         * Gets (as xml) the "checkMemory" element
         */
        public XmlBoolean xgetCheckMemory()
        {
            // Returns the XmlBoolean node or null.
            synchronized (monitor())
            {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean)get_store().find_element_user(CHECKMEMORY$14, 0);
                return target;
            }
        }
        
        /**
         * True if has "checkMemory" element
         */
        public boolean isSetCheckMemory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True when at least one checkMemory child exists.
                return get_store().count_elements(CHECKMEMORY$14) != 0;
            }
        }
        
        /**
         * Sets the "checkMemory" element
         */
        public void setCheckMemory(boolean checkMemory)
        {
            // Adds checkMemory if missing, then writes the boolean.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(CHECKMEMORY$14, 0);
                if (target == null)
                {
                    target = (SimpleValue)get_store().add_element_user(CHECKMEMORY$14);
                }
                target.setBooleanValue(checkMemory);
            }
        }
        
        /**
         * Sets (as xml) the "checkMemory" element
         */
        public void xsetCheckMemory(XmlBoolean checkMemory)
        {
            // Typed boolean setter for checkMemory using the same find-or-create sequence.
            synchronized (monitor())
            {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean)get_store().find_element_user(CHECKMEMORY$14, 0);
                if (target == null)
                {
                    target = (XmlBoolean)get_store().add_element_user(CHECKMEMORY$14);
                }
                target.set(checkMemory);
            }
        }
        
        /**
         * Unsets the "checkMemory" element
         */
        public void unsetCheckMemory()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first checkMemory child; getCheckMemory then falls back to false if
                // none remain.
                get_store().remove_element(CHECKMEMORY$14, 0);
            }
        }
        
        /**
         * Gets the "active" attribute
         */
        public boolean getActive()
        {
            // "active" is an attribute rather than an element, so the lookups below use the
            // attribute calls, which take no index since a name occurs at most once per element.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(ACTIVE$16);
                if (target == null)
                {
                    // Missing active attribute reads as false.
                    return false;
                }
                // Reads the attribute's boolean text as a Java boolean.
                return target.getBooleanValue();
            }
        }
        
        /**
         * Gets (as xml) the "active" attribute
         */
        public XmlBoolean xgetActive()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlBoolean target = null;
                // Returns the attribute node typed as XmlBoolean, or null when the attribute is
                // not present.
                target = (XmlBoolean)get_store().find_attribute_user(ACTIVE$16);
                return target;
            }
        }
        
        /**
         * True if has "active" attribute
         */
        public boolean isSetActive()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence is a null check on the attribute lookup rather than a count, since
                // attributes cannot repeat.
                return get_store().find_attribute_user(ACTIVE$16) != null;
            }
        }
        
        /**
         * Sets the "active" attribute
         */
        public void setActive(boolean active)
        {
            // Creates the active attribute on the buffering element if absent, then writes the
            // boolean.
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_attribute_user(ACTIVE$16);
                if (target == null)
                {
                    // Adds the attribute under the unqualified name declared above.
                    target = (SimpleValue)get_store().add_attribute_user(ACTIVE$16);
                }
                target.setBooleanValue(active);
            }
        }
        
        /**
         * Sets (as xml) the "active" attribute
         */
        public void xsetActive(XmlBoolean active)
        {
            // Typed setter for active; the XmlBoolean argument's value is written into the stored
            // attribute.
            synchronized (monitor())
            {
                check_orphaned();
                XmlBoolean target = null;
                target = (XmlBoolean)get_store().find_attribute_user(ACTIVE$16);
                if (target == null)
                {
                    target = (XmlBoolean)get_store().add_attribute_user(ACTIVE$16);
                }
                target.set(active);
            }
        }
        
        /**
         * Unsets the "active" attribute
         */
        public void unsetActive()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Deletes the attribute; getActive then returns false and isSetActive returns
                // false.
                get_store().remove_attribute(ACTIVE$16);
            }
        }
    }
}
