// Stand-in for the one-pass SDK's shared Gson (vendor code, not to be had).
package com.dalleria.common.util;

import com.google.gson.Gson;

public final class OPGson {
	public static final Gson gson = new Gson();

	private OPGson() {
	}
}
