/*
 * Builds a Document of Paragraphs from markup text with an XML pull parser. Text that does not
 * start with "<" becomes one paragraph holding a single TextAtom. Otherwise parse walks the
 * events. Start tags go to startAtom, which opens paragraphs on atomStack or hands other tags to
 * startInlineAtom. End tags go to endAtom, which pops paragraphs and adds them to doc. Text goes
 * to the paragraph or inline atom on top of the stack. Style tags push a FontFormat onto
 * fontFormatStack and pop it at their end tag, so the top entry styles the text.
 */
package com.dralatro.lml;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class Parser {
	  
	private static final String TAG = "PARSER";
	 
	private String encode = "utf-8";
	private Document doc;
	private StringBuilder sb = new StringBuilder();

	/**
	 * Open paragraphs, with any open inline atom above its paragraph; a paragraph reaches doc only
	 * when endAtom pops it or the cleanup at the end of parse adds it.
	 */
	private Stack<Atom> atomStack = new Stack<Atom>();
	/**
	 * One entry per open style tag; each is a clone of the entry below it with one more change, so
	 * nested b and i give bold italic.
	 */
	private Stack<FontFormat> fontFormatStack = new Stack<FontFormat>();

	public Parser(String text) throws XmlPullParserException  {
		// text without markup becomes a single paragraph
		 if (!text.startsWith("<")) {
			Document doc = new Document();
			Paragraph p = new Paragraph();
			p.addChild(new TextAtom(text));
			doc.addChild(p);
			this.doc = doc;
		} else {
			InputStream inputStream = new ByteArrayInputStream(text.getBytes());
		    parse(inputStream, encode);
		}
	}
	
	private FontFormat getCurrentFont(){
		return fontFormatStack.empty() ? FontFormat.getDefaultFont():fontFormatStack.peek();
	}

	public Document getDoc() {
		return doc;
	}
	/**
	 * Checked once at the top of each loop pass in parse, so a cancel stops parsing before the
	 * next event is handled.
	 */
	boolean canceled =false;
	
	public void cancel() {
		canceled = true;
	}
	
	public void parse(InputStream inputStream, String encoding) throws XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		parser.setInput(inputStream, encoding);

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (canceled == true) {
				break;
			}
			
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				doc = new Document();
				break;
			case XmlPullParser.START_TAG:
				// Start tags are lowercased here, but end tags are not; endAtom lowercases its
				// argument itself.
				String tag = parser.getName().toLowerCase();
				if( !TextUtils.isEmpty(tag) ){
					int attributeCount = parser.getAttributeCount();
					Map<String, String> attributes = new HashMap<String, String>();
					if (attributeCount > 0) {
						for (int i = 0; i < attributeCount; ++i) {
							attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
						}
					}
					startAtom(tag, attributes);
				}
				break;
			case XmlPullParser.END_TAG:
				tag = parser.getName();

				if( !TextUtils.isEmpty(tag)){
					endAtom(tag);
				}
				break;

			case XmlPullParser.TEXT:
				String text = parser.getText();
				if (text != null && text.length() != 0) {
					// Text before any tag opens an implicit paragraph to hold it.
					if (atomStack.empty()) {
						atomStack.push(new Paragraph());
					}
					// Text whose top atom is neither a Paragraph nor an InLineAtom is dropped.
					if (atomStack.peek() instanceof Paragraph) {
						appendText((Paragraph) atomStack.peek(), text);
					}
					else if( atomStack.peek() instanceof  InLineAtom  ){
						((InLineAtom)atomStack.peek()).setText( text );
					}
				}
				break;
			}
			try{
				// An exception from next ends the loop the same way as end of document, and the
				// cleanup below then places whatever is still open.
				eventType = parser.next();
			}
			catch( Exception e ){
			    break;
			}
		}

		// Malformed or truncated input leaves atoms open; paragraphs are added in stack order and
		// inline atoms already belong to their paragraph, so only one with none before is placed.
		if (!atomStack.empty()) {
			Log.e(TAG, "AtomStack not empty when finished");
			Paragraph p = null;
			for (Atom a : atomStack) {
				if (a instanceof Paragraph) {
					p = (Paragraph) a;
					doc.addChild(p);
				}
				if( a instanceof InLineAtom && p == null ){
					if (p == null) {
						p = new Paragraph();
						doc.addChild(p);
					}
					p.addChild(a);
				}
			}
			atomStack.clear();
		}
	}
	
	/**
	 * Each text event becomes its own TextAtom with the font current at that moment, so
	 * "a<b>b</b>c" gives three atoms, the middle one bold.
	 */
	void appendText(Paragraph p, String text) {
		//pass plain text to textAtom
			TextAtom atom = new TextAtom(text);
			atom.setFontFormat(getCurrentFont());
			p.addChild(atom);
	}
	
	private void startAtom(String tag, Map<String, String> attribute) {
		
		String tempTag = tag.toLowerCase();//name of tag always is lowercase

		// Any tag, including p, first opens an implicit paragraph when none is open, so inline
		// tags at top level still have a parent.
		if (atomStack.empty()) {
			atomStack.push(new Paragraph());
		}

		// handle paragraph
		if (Tags.P.equalsIgnoreCase(tempTag)) { 
			Paragraph p = new Paragraph();
						
			//get align value from parsed attributes
			int align = ((attribute==null || attribute.get("align") == null) ? 0 : StringUtils.parseInt(attribute.get("align"), 0));
			p.setAlign(align);
			
			// A paragraph on top is closed and added to the document first, so later text and
			// inline tags go to the new paragraph.
			if( atomStack.peek() instanceof Paragraph) {
				endAtom(Tags.P);
			}
			atomStack.push(p);
		}
		else if( Tags.DIV.equalsIgnoreCase(tempTag)){ 
			//pass
		}		
		else if (atomStack.peek() instanceof Paragraph) {
			startInlineAtom(tempTag, attribute, (Paragraph) atomStack.peek());
		}
	}

	private void startInlineAtom(String tag, Map<String, String> attribute,
			Paragraph parentParagraph) {
		String tempTag = tag.toLowerCase();//name of tag always is lowercase
		if (atomStack.empty()) {
			atomStack.push(new Paragraph());
		}
		if (Tags.isFontStyleTag(tempTag)) {
			// Cloning keeps the outer entry unchanged, so popping this one at the end tag restores
			// the outer style.
			FontFormat fontFormat = getCurrentFont().clone();			
			if( Tags.FONT.equalsIgnoreCase(tempTag)){
				//color attribute
				if( attribute.containsKey(Tags.COLOR)){
					try {
						// Color.parseColor throws on an unknown color; the exception is caught and
						// the font keeps the inherited color, and it is still pushed so the
						// matching end tag has an entry to pop.
						fontFormat.setColor(Color.parseColor(attribute.get(Tags.COLOR)));
					}catch( Exception e ){}
				}
			}
			else {
				Tags.setFontFormat(tempTag, fontFormat);
			}
			fontFormatStack.push(fontFormat);
		} else if (Tags.BR.equalsIgnoreCase(tempTag)) {
			// Closing the paragraph here empties the stack when it was the only one, so following
			// text opens a new implicit paragraph.
			endAtom(Tags.P);
		} else if( ClassMapper.CLASS_MAP.keySet().contains( tempTag.toLowerCase() )) {
			//create the atom registered for this tag
			InLineAtom inLineAtom = ClassMapper.fromTag( tempTag, attribute );
		    
			if( atomStack != null ){
				parentParagraph.addChild(inLineAtom);
				atomStack.push(inLineAtom);
		    }
			
		} else {
			Log.w(TAG, "unknown tag: "+tempTag);
		}
	}

	private void endAtom(String tag) {
		
		String tempTag = tag.toLowerCase();//name of tag always is lowercase
		
		if (Tags.P.equalsIgnoreCase(tempTag)) {
			// A p end tag with an inline atom still open on top only logs a warning and leaves
			// both atoms open.
			if (!atomStack.empty() && atomStack.peek() instanceof Paragraph) {
				Paragraph p = (Paragraph) (atomStack.pop());
				if (p != null) {
					doc.addChild(p);
				}
			} else {
				Log.w(TAG, "can't find P to close.");
			}
		} else if (Tags.DIV.equalsIgnoreCase(tempTag)) {

			if (!atomStack.empty() && atomStack.peek() instanceof Paragraph) {
				endAtom("p");
			}
		} else if (Tags.BR.equalsIgnoreCase(tempTag)) {
			endAtom("p");
		} else if (Tags.isFontStyleTag(tempTag)) {
			if ( !fontFormatStack.empty()) {
				fontFormatStack.pop();
			}
		}else if( ClassMapper.CLASS_MAP.keySet().contains(tempTag)) {
		    //remove Class-related object from atomStack
			if (!atomStack.empty() && atomStack.peek() instanceof InLineAtom ) {
				atomStack.pop();
			}
			
		} 
		else {
			Log.w(TAG, "Unknown end tag: "+tempTag);
		}
	}


}
