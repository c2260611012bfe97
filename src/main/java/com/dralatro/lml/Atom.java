/*
 * Abstract base with two empty constructors; the attribute map is ignored.
 */
package com.dralatro.lml;

import java.util.Map;

/**
 * 图文混排的基本组成单位
 *
 */
abstract class Atom {
    
	public Atom() {
	    
	}
	public Atom(Map<String, String> map) {}
}
