/*
 * Builds a Document of paragraphs from markup with an XML pull parser, or wraps text that is not
 * markup in one paragraph. The parse loop drives openTag, closeTag and appendText from each event,
 * and they share two stacks. atomStack holds the open paragraph and any open atom spec above it,
 * and styleStack holds the styles of nested style tags, whose top styles each new text run. A
 * paragraph reaches the document only when it is popped, by a closing p, div or br, or by the
 * clean-up after the loop. A syntax error ends parsing quietly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HtmlParser 
{
    /**
     * Charset name passed to the pull parser when it reads the source bytes.
     */
    private String encoding = "utf-8";

	private Stack<Element> atomStack = new Stack<Element>();
	private Stack<TextStyle> styleStack = new Stack<TextStyle>();
    /**
     * Extra stop condition checked by the parse loop alongside END_DOCUMENT.
     */
    boolean done = false;
    private Document document;
    private Context context;

    /**
     * Parses html and builds a document model; text not starting with a tag
     * becomes a single paragraph.
     */
    @SuppressWarnings("deprecation")
	public HtmlParser(Context context, String source) throws IOException, XmlPullParserException    {
        this.context = context;
        // Only a leading '<' selects markup parsing; with whitespace before the first tag, the
        // whole source, tags included, becomes a single text run.
        if (source.startsWith("<")) {
        	parse(new ByteArrayInputStream(source.getBytes()), encoding);
        }
        else
        {
        	document = new Document();
        	Paragraph p = new Paragraph();
        	TextRun tr = new TextRun(source);
        	p.addElement(tr);
        	document.addParagraph(p);
        }
    }

    private TextStyle currentStyle() {
        // With no style tag open, runs get the default style.
        return styleStack.empty() ? TextStyle.getDefault() : styleStack.peek();
    }
    
    public Document getDocument()
    {
    	return document;
    }
    
	public void parse(InputStream s, String encoding) throws XmlPullParserException {
		
		XmlPullParser parser = Xml.newPullParser();
		// Namespace processing is off, so prefixed names arrive unchanged and no namespace
		// declarations are needed.
		parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
		parser.setInput(s, encoding);
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT && !done) {
			switch (event) {
			case XmlPullParser.START_DOCUMENT:
				document = new Document();
				break;
			case XmlPullParser.START_TAG:
				// Lowercasing here lets the tag checks and the TagFactory lookup match regardless
				// of input case.
				String xmlTagName = parser.getName().toLowerCase();
				if(!TextUtils.isEmpty(xmlTagName)) {
					int attributesCount =  parser.getAttributeCount();
					HashMap<String, String> attributes = new HashMap<String, String>();
					if (attributesCount > 0) {
				        for (int j = 0; j < attributesCount; j++) {
				        	attributes.put(parser.getAttributeName(j), parser.getAttributeValue(j));
				        }
				    }
					openTag(xmlTagName, attributes);
				}
				break;
			case XmlPullParser.END_TAG:
				xmlTagName = parser.getName();
				if(!TextUtils.isEmpty(xmlTagName))
					closeTag(xmlTagName);
				break;
			case XmlPullParser.TEXT:
				String value= parser.getText();
				if(value != null && value.length() !=0)
				{
					// Text outside any element gets a fresh paragraph so it is not lost. Text
					// under an atom spec becomes that spec's source instead of a run, and text
					// under any other kind of element is dropped.
					if(atomStack.empty())
						atomStack.push(new Paragraph());
					Element atom = atomStack.peek();
					if(atom instanceof Paragraph)
						appendText((Paragraph)atom, value);
					else
					if(atom instanceof AtomSpec)
						((AtomSpec)atom).setSource(value);
				}
				break;
			}
			try {
				event = parser.next();
			} catch (Exception e) {
				break; // stop at a malformed document
			}
		}
		//If we haven't closed all of them, lets try to do this gracefully...
		if(!atomStack.empty())
		{
			Log.e("PARSER", "AtomStack not empty when finished");
			Paragraph p = null;
			// A Stack iterates from bottom to top, so outer paragraphs are added before the ones
			// opened inside them.
			for(Element e : atomStack)
			{
				if(e instanceof Paragraph)
				{
					p = (Paragraph) e;
					document.addParagraph(p);
				}
				// An atom already belongs to the paragraph below it, so only one with none is placed.
				if(e instanceof AtomSpec && p==null)
				{
					if(p==null)
					{
						p = new Paragraph();
						document.addParagraph(p);
					}
					p.addElement(e);
				}
			}
			// Cleared so these leftovers are not added a second time if parse runs again on this
			// instance.
			atomStack.clear();
		}
	}

	/**
	 * Each text event becomes its own run, styled by the innermost open style tag.
	 */
	void appendText(Paragraph p, String xmlTextElementString) {
		TextRun tr = new TextRun(xmlTextElementString);
		tr.setStyle(this.currentStyle());
		p.addElement(tr);
    }
	
	private void openTag(String tag, Map<String, String> attributes)
	{
		tag = tag.toLowerCase();
		// Any tag other than p at the top level first gets an implicit paragraph, so inline
		// content has a parent and the peek below cannot fail.
		if(atomStack.empty() && !"p".equalsIgnoreCase(tag))
			atomStack.push(new Paragraph());
		if("p".equalsIgnoreCase(tag))
		{
			Paragraph e = new Paragraph();
			// Without an align attribute the alignment stays 0; Paragraph treats 1 specially when
			// sizing.
			int alignment = 0;
			if(attributes != null && attributes.get("align") != null)
				alignment = AlignParser.parse(attributes.get("align"), 0);
			e.setAlignment(alignment);
			// An open paragraph on top is closed first, then the new paragraph is pushed so that
			// text after it goes into the new paragraph.
			Element current = atomStack.empty() ? null : atomStack.peek();
			if(current instanceof Paragraph)
				closeTag("p");
			atomStack.push(e);
		}else
		if("div".equalsIgnoreCase(tag))
		{
			// nothing to do when a div opens
		}
		else{
			// When an atom spec or other non-paragraph element is on top, a nested inline tag is
			// ignored.
			Element parent = atomStack.peek(); // This is the parent
												// element (most likely a
												// paragraph)
			if (parent instanceof Paragraph) { // inline content goes into
												// the enclosing paragraph
				openInlineTag(tag, attributes, (Paragraph) parent);
			}
		}
	}
	
	private void openInlineTag(String tag, Map<String, String> attributes, Paragraph parent)
	{
		tag = tag.toLowerCase();
		if(atomStack.empty())
			atomStack.push(new Paragraph());
		if(StyleTags.isStyleTag(tag))
        {
        	// Each style tag copies the current style and changes the copy, so nested styles build
        	// on the enclosing one, and closing the tag restores the outer style by popping.
        	TextStyle newStyle = this.currentStyle().copy();
        	if ("font".equalsIgnoreCase(tag)) {
	        	if(attributes.containsKey("color")){
                    try {
                        // An unparsable color leaves the copy unchanged, but it is still pushed so
                        // the closing tag has a style to pop.
                        newStyle.setColor(Color.parseColor(attributes.get("color")));
                    } catch (Exception e2) {
                    }
                }
            } else {
                StyleTags.apply(tag, newStyle);
            }
        	
        	this.styleStack.push(newStyle);
        }else
        if("BR".equalsIgnoreCase(tag))
        {
        	// For <br/> the matching end tag calls closeTag("p") again, which only logs a warning
        	// when no paragraph is on top; text after the break gets a new paragraph.
        	this.closeTag("p"); // treat line breaks as paragraphs
        }else
        if(TagFactory.tags.keySet().contains(tag.toLowerCase()))
        {
        	// The spec is added to its paragraph at once and also pushed, so text up to its
        	// closing tag becomes its source.
        	AtomSpec atom = TagFactory.create(context, tag, attributes);
			if(this.atomStack != null)
			{
				parent.addElement(atom);
				this.atomStack.push(atom);
			}
        } else {
        	Log.w("PARSER", "unknown tag: " + tag);
        }
	}
	
	private void closeTag(String tagName) 
	{
		tagName = tagName.toLowerCase();
		if("p".equalsIgnoreCase(tagName))
		{
			// Only a paragraph on top is closed; if an atom spec is still open, this logs a
			// warning and leaves both in place.
			if(!atomStack.empty() && atomStack.peek() instanceof Paragraph)
			{
				Paragraph currentPara = (Paragraph) atomStack.pop();
				if( currentPara != null)
					document.addParagraph(currentPara);
			} else {
				Log.w("PARSER", "can't find P to close.");
			}
		}else
		if("div".equalsIgnoreCase(tagName))
		{
			// Closing a div ends the open paragraph so that text after it starts a new one;
			// opening a div does nothing.
			if(!atomStack.empty())
			{
				Element current = atomStack.peek();
				if(current instanceof Paragraph){
					this.closeTag("p");
				}
			}
		}else
        if("BR".equalsIgnoreCase(tagName))
        {
        	this.closeTag("p");
        }else
        if(StyleTags.isStyleTag(tagName))
        {
        	// Pops the innermost style whichever tag opened it; an empty stack is left as is.
        	if(!styleStack.empty())
			{
				styleStack.pop();
			}
        }
        else if(TagFactory.tags.keySet().contains(tagName))
        {
        	// Only an atom spec on top is popped. It already belongs to its paragraph, so popping
        	// it only ends the capture of its source text.
        	if(!atomStack.empty())
			{
				Element current = atomStack.peek();
				if(current instanceof AtomSpec){
					atomStack.pop();
				}
			}
        } else {
        	Log.w("PARSER", "Unknown end tag: " + tagName);
        }	
	}
}
