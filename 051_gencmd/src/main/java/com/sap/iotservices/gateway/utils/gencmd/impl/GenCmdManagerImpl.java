/*
 * Parses the argument XML once, in the constructor, into a list of xmlbeans arg objects kept in
 * document order, along with the text it was given. The lookups by position and by name read that
 * list. The Jaxb variants convert each arg into a jaxb Arg holding the name, type name and string
 * value.
 */
package com.sap.iotservices.gateway.utils.gencmd.impl;

import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;
import com.sap.iotservices.xsd.gatewaygencmd.jaxb.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * Reads an argument XML made of gatewaygencmd arg elements, in order.
 */
public class GenCmdManagerImpl implements GenCmdManager {

    private final String xml;
    private final List<ArgDocument.Arg> args = new ArrayList<>();

    /**
     * @throws InstantiationException when the XML is not well formed or holds anything but valid
     * arg elements
     */
    public GenCmdManagerImpl(String argXML) throws InstantiationException {
        // A null text is kept as "", which parses to an empty wrapper and so gives zero arguments.
        this.xml = argXML == null ? "" : argXML;
        try {
            // The wrapper element turns a sequence of sibling arg elements into one well-formed
            // document.
            XmlObject list = XmlObject.Factory.parse("<args>" + this.xml + "</args>");
            XmlCursor cursor = list.newCursor();
            try {
                // The first move goes from the document to the wrapper; the loop's own move then
                // reaches the first arg, and is skipped when there is none.
                cursor.toFirstChild();
                for (boolean found = cursor.toFirstChild(); found; found = cursor.toNextSibling()) {
                    // Each child is reparsed on its own so that it can be validated as a single
                    // arg document.
                    ArgDocument doc = ArgDocument.Factory.parse(cursor.xmlText());
                    if (!doc.validate()) {
                        throw new InstantiationException("Invalid argument " + cursor.xmlText());
                    }
                    args.add(doc.getArg());
                }
            } finally {
                // The cursor is disposed even when an invalid argument throws.
                cursor.dispose();
            }
        } catch (XmlException e) {
            // Only the parser's message is kept, because InstantiationException is built here from
            // text alone.
            throw new InstantiationException("Invalid argument XML: " + e.getMessage());
        }
    }

    @Override
    public Arg[] getJaxbArgs() {
        return args.stream().map(GenCmdManagerImpl::toJaxb).toArray(Arg[]::new);
    }

    @Override
    public Optional<Arg> getJaxbArg(int position) {
        return Optional.ofNullable(get(position)).map(GenCmdManagerImpl::toJaxb);
    }

    @Override
    public Optional<Arg> getJaxbArgByName(String name) {
        return Optional.ofNullable(getArgByName(name)).map(GenCmdManagerImpl::toJaxb);
    }

    @Override
    public ArgDocument.Arg[] getArgs() {
        return args.toArray(new ArgDocument.Arg[0]);
    }

    @Override
    public ArgDocument.Arg get(int position) {
        // An out-of-range position, negative or too large, gives null, which getJaxbArg turns into
        // an empty Optional.
        return position >= 0 && position < args.size() ? args.get(position) : null;
    }

    @Override
    public boolean checkSize(int size) {
        return args.size() == size;
    }

    /**
     * Names are compared ignoring case; the first match is returned.
     */
    @Override
    public ArgDocument.Arg getArgByName(String name) {
        if (name == null) {
            return null;
        }
        for (ArgDocument.Arg arg : args) {
            if (name.equalsIgnoreCase(arg.getName())) {
                return arg;
            }
        }
        return null;
    }

    @Override
    public String getXMLString() {
        return xml;
    }

    private static Arg toJaxb(ArgDocument.Arg arg) {
        // A missing type stays null instead of being turned into text.
        return new Arg(arg.getName(), arg.getType() == null ? null : arg.getType().toString(), arg.getStringValue());
    }
}
