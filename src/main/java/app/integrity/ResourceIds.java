/*
 * Holds public static final constants and no behaviour: ATTR_INDEX_ ints and ATTRS_ int arrays.
 * Each ATTR_INDEX_ value is a zero-based position, from 0 to 124, meant to select one entry of an
 * ATTRS_ array. Nothing in the class records which array goes with which index, so a caller pairs
 * them and reads array[index], and that reading stays correct only while the array keeps its
 * length and order. The ints are compile-time constants that javac copies into every class that
 * reads them. The arrays are built once, when the class initializes, and are then shared by
 * reference. The final class has a private constructor, so it cannot be instantiated from outside
 * and all members are reached statically.
 */
package app.integrity;

/**
 * Styleable attribute arrays and the indices of single attributes within them.
 */
public final class ResourceIds {
    // Attribute indices within the arrays below.
    public static final int ATTR_INDEX_1 = 0;
    /**
     * Index 0 selects the first entry, so it is valid for every non-empty array below. It is not
     * valid for the four empty ones (ATTRS_4, ATTRS_67, ATTRS_68 and ATTRS_69), where reading
     * element 0 throws ArrayIndexOutOfBoundsException. These ints are static final and set from
     * literals, which makes them compile-time constants. javac copies the value into each class
     * that reads it, so a changed value here reaches those callers only when they are recompiled
     * too.
     */
    public static final int ATTR_INDEX_2 = 0;
    /**
     * Equal indices give unrelated values in different arrays. Position 4 reads 2130968806 in
     * ATTRS_1 but 2130969413 in ATTRS_5, even though both arrays open with the same two values. An
     * index therefore means something only together with the array it was counted against, and it
     * needs that array to have at least five entries.
     */
    public static final int ATTR_INDEX_3 = 4;
    /**
     * Position 44 needs an array of at least 45 entries. Only six arrays below are that long:
     * ATTRS_18 (125 entries), ATTRS_41 (112), ATTRS_38 (110), ATTRS_39 (91), ATTRS_73 (68) and
     * ATTRS_142 (63). In ATTRS_73 it reads 2130969116 and in ATTRS_142 it reads 2130969287.
     */
    public static final int ATTR_INDEX_4 = 44;
    /**
     * Position 2 needs at least three entries. It overruns every two-entry array, such as ATTRS_6,
     * ATTRS_9 and ATTRS_13, as well as the single-entry and empty ones. Java checks each array
     * access and throws ArrayIndexOutOfBoundsException rather than reading past the end.
     */
    public static final int ATTR_INDEX_5 = 2;
    public static final int ATTR_INDEX_6 = 0;
    /**
     * At 72 only four arrays are long enough: ATTRS_18, ATTRS_41, ATTRS_38 and ATTRS_39. ATTRS_73
     * ends at index 67 and ATTRS_142 at 62. The value found differs by array, for example
     * 2130969115 in ATTRS_38 and 2130969128 in ATTRS_39.
     */
    public static final int ATTR_INDEX_7 = 72;
    public static final int ATTR_INDEX_8 = 3;
    public static final int ATTR_INDEX_9 = 35;
    public static final int ATTR_INDEX_10 = 61;
    public static final int ATTR_INDEX_11 = 6;
    /**
     * Index 85 still fits ATTRS_39, whose 91 entries end at index 90, and there it reads
     * 2130969142. ATTRS_38 has 2130969128 at the same position because its list begins with a
     * different run of smaller values.
     */
    public static final int ATTR_INDEX_12 = 85;
    public static final int ATTR_INDEX_13 = 17;
    public static final int ATTR_INDEX_14 = 53;
    /**
     * Position 100 requires 101 entries, which rules out ATTRS_39 (91) and leaves ATTRS_18,
     * ATTRS_38 and ATTRS_41. Their values at 100 are 2130969464, 2130969144 and 2130969141
     * respectively.
     */
    public static final int ATTR_INDEX_15 = 100;
    public static final int ATTR_INDEX_16 = 23;
    public static final int ATTR_INDEX_17 = 3;
    public static final int ATTR_INDEX_18 = 18;
    public static final int ATTR_INDEX_19 = 3;
    public static final int ATTR_INDEX_20 = 27;
    /**
     * At 107, ATTRS_38 reads 2130969535 while ATTRS_41 reads 2130969230. ATTRS_41 has three
     * entries that ATTRS_38 lacks before this point, so 2130969535 appears three places later
     * there, at 110.
     */
    public static final int ATTR_INDEX_21 = 107;
    public static final int ATTR_INDEX_22 = 0;
    public static final int ATTR_INDEX_23 = 10;
    public static final int ATTR_INDEX_24 = 40;
    /**
     * Index 1 is the second entry, so it overruns each single-entry array, such as ATTRS_2,
     * ATTRS_3 and ATTRS_26; only 0 is in range there.
     */
    public static final int ATTR_INDEX_25 = 1;
    public static final int ATTR_INDEX_26 = 0;
    public static final int ATTR_INDEX_27 = 65;
    public static final int ATTR_INDEX_28 = 11;
    /**
     * 20 is the last valid position of both 21-entry arrays, ATTRS_17 and ATTRS_82, where it reads
     * 2130969481 and 2130969407. Appending to either array leaves that reading unchanged. Adding
     * or removing an entry before that slot would change it.
     */
    public static final int ATTR_INDEX_29 = 20;
    public static final int ATTR_INDEX_30 = 3;
    public static final int ATTR_INDEX_31 = 11;
    public static final int ATTR_INDEX_32 = 15;
    public static final int ATTR_INDEX_33 = 6;
    public static final int ATTR_INDEX_34 = 56;
    /**
     * Position 9 needs ten or more entries. Ten-entry arrays such as ATTRS_84 and ATTRS_85 have 9
     * as their last position. Nine-entry arrays such as ATTRS_20, ATTRS_45 and ATTRS_63 are one
     * short.
     */
    public static final int ATTR_INDEX_35 = 9;
    public static final int ATTR_INDEX_36 = 7;
    public static final int ATTR_INDEX_37 = 78;
    /**
     * Index 16 shows why an index belongs to one array. ATTRS_66 and ATTRS_71 both hold 20 values
     * and agree on positions 0 to 15, yet position 16 holds 2130969582 in ATTRS_66 and 2130969581
     * in ATTRS_71.
     */
    public static final int ATTR_INDEX_38 = 16;
    public static final int ATTR_INDEX_39 = 1;
    public static final int ATTR_INDEX_40 = 48;
    public static final int ATTR_INDEX_41 = 1;
    public static final int ATTR_INDEX_42 = 90;
    public static final int ATTR_INDEX_43 = 22;
    public static final int ATTR_INDEX_44 = 2;
    public static final int ATTR_INDEX_45 = 0;
    public static final int ATTR_INDEX_46 = 1;
    public static final int ATTR_INDEX_47 = 0;
    public static final int ATTR_INDEX_48 = 0;
    public static final int ATTR_INDEX_49 = 2;
    public static final int ATTR_INDEX_50 = 0;
    public static final int ATTR_INDEX_51 = 72;
    public static final int ATTR_INDEX_52 = 3;
    public static final int ATTR_INDEX_53 = 35;
    public static final int ATTR_INDEX_54 = 61;
    public static final int ATTR_INDEX_55 = 4;
    public static final int ATTR_INDEX_56 = 17;
    public static final int ATTR_INDEX_57 = 52;
    public static final int ATTR_INDEX_58 = 99;
    public static final int ATTR_INDEX_59 = 23;
    public static final int ATTR_INDEX_60 = 3;
    /**
     * Position 108 needs 109 entries. ATTRS_38, ATTRS_41 and ATTRS_18 qualify, and they read
     * 2130969537, 2130969290 and 2130969476 here.
     */
    public static final int ATTR_INDEX_61 = 108;
    public static final int ATTR_INDEX_62 = 0;
    public static final int ATTR_INDEX_63 = 10;
    public static final int ATTR_INDEX_64 = 40;
    public static final int ATTR_INDEX_65 = 2;
    public static final int ATTR_INDEX_66 = 0;
    public static final int ATTR_INDEX_67 = 66;
    public static final int ATTR_INDEX_68 = 8;
    public static final int ATTR_INDEX_69 = 33;
    public static final int ATTR_INDEX_70 = 11;
    public static final int ATTR_INDEX_71 = 57;
    public static final int ATTR_INDEX_72 = 7;
    public static final int ATTR_INDEX_73 = 78;
    public static final int ATTR_INDEX_74 = 16;
    public static final int ATTR_INDEX_75 = 48;
    public static final int ATTR_INDEX_76 = 91;
    public static final int ATTR_INDEX_77 = 13;
    public static final int ATTR_INDEX_78 = 2;
    public static final int ATTR_INDEX_79 = 2;
    public static final int ATTR_INDEX_80 = 0;
    public static final int ATTR_INDEX_81 = 5;
    public static final int ATTR_INDEX_82 = 25;
    public static final int ATTR_INDEX_83 = 27;
    public static final int ATTR_INDEX_84 = 1;
    public static final int ATTR_INDEX_85 = 107;
    public static final int ATTR_INDEX_86 = 0;
    public static final int ATTR_INDEX_87 = 4;
    public static final int ATTR_INDEX_88 = 39;
    public static final int ATTR_INDEX_89 = 0;
    public static final int ATTR_INDEX_90 = 65;
    public static final int ATTR_INDEX_91 = 8;
    public static final int ATTR_INDEX_92 = 32;
    public static final int ATTR_INDEX_93 = 9;
    public static final int ATTR_INDEX_94 = 1;
    public static final int ATTR_INDEX_95 = 56;
    public static final int ATTR_INDEX_96 = 9;
    public static final int ATTR_INDEX_97 = 4;
    public static final int ATTR_INDEX_98 = 6;
    public static final int ATTR_INDEX_99 = 78;
    public static final int ATTR_INDEX_100 = 47;
    public static final int ATTR_INDEX_101 = 90;
    public static final int ATTR_INDEX_102 = 13;
    public static final int ATTR_INDEX_103 = 2;
    public static final int ATTR_INDEX_104 = 0;
    public static final int ATTR_INDEX_105 = 5;
    public static final int ATTR_INDEX_106 = 3;
    public static final int ATTR_INDEX_107 = 29;
    public static final int ATTR_INDEX_108 = 1;
    public static final int ATTR_INDEX_109 = 0;
    public static final int ATTR_INDEX_110 = 0;
    public static final int ATTR_INDEX_111 = 10;
    public static final int ATTR_INDEX_112 = 43;
    public static final int ATTR_INDEX_113 = 2;
    public static final int ATTR_INDEX_114 = 0;
    public static final int ATTR_INDEX_115 = 71;
    public static final int ATTR_INDEX_116 = 21;
    public static final int ATTR_INDEX_117 = 12;
    public static final int ATTR_INDEX_118 = 9;
    public static final int ATTR_INDEX_119 = 7;
    public static final int ATTR_INDEX_120 = 60;
    public static final int ATTR_INDEX_121 = 9;
    public static final int ATTR_INDEX_122 = 4;
    public static final int ATTR_INDEX_123 = 7;
    public static final int ATTR_INDEX_124 = 84;
    public static final int ATTR_INDEX_125 = 17;
    public static final int ATTR_INDEX_126 = 52;
    public static final int ATTR_INDEX_127 = 1;
    public static final int ATTR_INDEX_128 = 98;
    public static final int ATTR_INDEX_129 = 2;
    public static final int ATTR_INDEX_130 = 19;
    public static final int ATTR_INDEX_131 = 3;
    public static final int ATTR_INDEX_132 = 28;
    public static final int ATTR_INDEX_133 = 1;
    /**
     * 111 is exactly the last slot of ATTRS_41 (112 entries), which holds 2130969537. It lies past
     * the end of ATTRS_38, whose 110 entries stop at 109, so ATTRS_18 is the only other array with
     * this position.
     */
    public static final int ATTR_INDEX_134 = 111;
    public static final int ATTR_INDEX_135 = 0;
    public static final int ATTR_INDEX_136 = 10;
    public static final int ATTR_INDEX_137 = 41;
    public static final int ATTR_INDEX_138 = 2;
    public static final int ATTR_INDEX_139 = 0;
    public static final int ATTR_INDEX_140 = 67;
    public static final int ATTR_INDEX_141 = 11;
    public static final int ATTR_INDEX_142 = 20;
    public static final int ATTR_INDEX_143 = 8;
    public static final int ATTR_INDEX_144 = 3;
    public static final int ATTR_INDEX_145 = 33;
    public static final int ATTR_INDEX_146 = 12;
    public static final int ATTR_INDEX_147 = 15;
    public static final int ATTR_INDEX_148 = 6;
    public static final int ATTR_INDEX_149 = 58;
    public static final int ATTR_INDEX_150 = 9;
    public static final int ATTR_INDEX_151 = 4;
    public static final int ATTR_INDEX_152 = 7;
    public static final int ATTR_INDEX_153 = 80;
    public static final int ATTR_INDEX_154 = 16;
    public static final int ATTR_INDEX_155 = 1;
    public static final int ATTR_INDEX_156 = 49;
    public static final int ATTR_INDEX_157 = 1;
    public static final int ATTR_INDEX_158 = 93;
    public static final int ATTR_INDEX_159 = 14;
    public static final int ATTR_INDEX_160 = 22;
    public static final int ATTR_INDEX_161 = 2;
    public static final int ATTR_INDEX_162 = 2;
    public static final int ATTR_INDEX_163 = 0;
    public static final int ATTR_INDEX_164 = 18;
    public static final int ATTR_INDEX_165 = 7;
    public static final int ATTR_INDEX_166 = 27;
    public static final int ATTR_INDEX_167 = 106;
    public static final int ATTR_INDEX_168 = 2;
    public static final int ATTR_INDEX_169 = 0;
    public static final int ATTR_INDEX_170 = 10;
    public static final int ATTR_INDEX_171 = 39;
    public static final int ATTR_INDEX_172 = 0;
    public static final int ATTR_INDEX_173 = 64;
    public static final int ATTR_INDEX_174 = 20;
    public static final int ATTR_INDEX_175 = 8;
    public static final int ATTR_INDEX_176 = 3;
    public static final int ATTR_INDEX_177 = 32;
    public static final int ATTR_INDEX_178 = 14;
    public static final int ATTR_INDEX_179 = 5;
    public static final int ATTR_INDEX_180 = 55;
    public static final int ATTR_INDEX_181 = 8;
    public static final int ATTR_INDEX_182 = 4;
    public static final int ATTR_INDEX_183 = 7;
    public static final int ATTR_INDEX_184 = 76;
    public static final int ATTR_INDEX_185 = 47;
    public static final int ATTR_INDEX_186 = 1;
    public static final int ATTR_INDEX_187 = 89;
    public static final int ATTR_INDEX_188 = 13;
    public static final int ATTR_INDEX_189 = 22;
    public static final int ATTR_INDEX_190 = 2;
    public static final int ATTR_INDEX_191 = 0;
    public static final int ATTR_INDEX_192 = 5;
    public static final int ATTR_INDEX_193 = 7;
    public static final int ATTR_INDEX_194 = 3;
    public static final int ATTR_INDEX_195 = 29;
    public static final int ATTR_INDEX_196 = 1;
    public static final int ATTR_INDEX_197 = 0;
    public static final int ATTR_INDEX_198 = 0;
    public static final int ATTR_INDEX_199 = 44;
    public static final int ATTR_INDEX_200 = 2;
    public static final int ATTR_INDEX_201 = 0;
    public static final int ATTR_INDEX_202 = 72;
    public static final int ATTR_INDEX_203 = 11;
    public static final int ATTR_INDEX_204 = 8;
    public static final int ATTR_INDEX_205 = 35;
    public static final int ATTR_INDEX_206 = 12;
    public static final int ATTR_INDEX_207 = 9;
    public static final int ATTR_INDEX_208 = 5;
    public static final int ATTR_INDEX_209 = 7;
    public static final int ATTR_INDEX_210 = 61;
    public static final int ATTR_INDEX_211 = 9;
    public static final int ATTR_INDEX_212 = 4;
    public static final int ATTR_INDEX_213 = 84;
    public static final int ATTR_INDEX_214 = 17;
    public static final int ATTR_INDEX_215 = 1;
    public static final int ATTR_INDEX_216 = 52;
    public static final int ATTR_INDEX_217 = 100;
    public static final int ATTR_INDEX_218 = 14;
    public static final int ATTR_INDEX_219 = 3;
    public static final int ATTR_INDEX_220 = 2;
    public static final int ATTR_INDEX_221 = 5;
    public static final int ATTR_INDEX_222 = 19;
    public static final int ATTR_INDEX_223 = 7;
    public static final int ATTR_INDEX_224 = 3;
    public static final int ATTR_INDEX_225 = 26;
    public static final int ATTR_INDEX_226 = 1;
    public static final int ATTR_INDEX_227 = 0;
    public static final int ATTR_INDEX_228 = 6;
    public static final int ATTR_INDEX_229 = 0;
    public static final int ATTR_INDEX_230 = 10;
    public static final int ATTR_INDEX_231 = 44;
    public static final int ATTR_INDEX_232 = 2;
    public static final int ATTR_INDEX_233 = 0;
    public static final int ATTR_INDEX_234 = 72;
    public static final int ATTR_INDEX_235 = 6;
    public static final int ATTR_INDEX_236 = 11;
    public static final int ATTR_INDEX_237 = 21;
    public static final int ATTR_INDEX_238 = 8;
    public static final int ATTR_INDEX_239 = 3;
    public static final int ATTR_INDEX_240 = 35;
    public static final int ATTR_INDEX_241 = 12;
    public static final int ATTR_INDEX_242 = 9;
    public static final int ATTR_INDEX_243 = 15;
    public static final int ATTR_INDEX_244 = 5;
    public static final int ATTR_INDEX_245 = 7;
    public static final int ATTR_INDEX_246 = 1;
    public static final int ATTR_INDEX_247 = 61;
    public static final int ATTR_INDEX_248 = 4;
    public static final int ATTR_INDEX_249 = 3;
    public static final int ATTR_INDEX_250 = 7;
    public static final int ATTR_INDEX_251 = 85;
    public static final int ATTR_INDEX_252 = 17;
    public static final int ATTR_INDEX_253 = 5;
    public static final int ATTR_INDEX_254 = 1;
    public static final int ATTR_INDEX_255 = 52;
    public static final int ATTR_INDEX_256 = 1;
    public static final int ATTR_INDEX_257 = 100;
    public static final int ATTR_INDEX_258 = 14;
    public static final int ATTR_INDEX_259 = 23;
    public static final int ATTR_INDEX_260 = 3;
    public static final int ATTR_INDEX_261 = 2;
    public static final int ATTR_INDEX_262 = 24;
    public static final int ATTR_INDEX_263 = 5;
    public static final int ATTR_INDEX_264 = 4;
    public static final int ATTR_INDEX_265 = 18;
    public static final int ATTR_INDEX_266 = 3;
    public static final int ATTR_INDEX_267 = 24;
    public static final int ATTR_INDEX_268 = 26;
    public static final int ATTR_INDEX_269 = 1;
    public static final int ATTR_INDEX_270 = 103;
    public static final int ATTR_INDEX_271 = 6;
    public static final int ATTR_INDEX_272 = 0;
    public static final int ATTR_INDEX_273 = 10;
    public static final int ATTR_INDEX_274 = 38;
    public static final int ATTR_INDEX_275 = 1;
    public static final int ATTR_INDEX_276 = 0;
    public static final int ATTR_INDEX_277 = 1;
    public static final int ATTR_INDEX_278 = 63;
    public static final int ATTR_INDEX_279 = 5;
    public static final int ATTR_INDEX_280 = 10;
    public static final int ATTR_INDEX_281 = 19;
    public static final int ATTR_INDEX_282 = 3;
    public static final int ATTR_INDEX_283 = 11;
    public static final int ATTR_INDEX_284 = 10;
    public static final int ATTR_INDEX_285 = 12;
    public static final int ATTR_INDEX_286 = 8;
    public static final int ATTR_INDEX_287 = 14;
    public static final int ATTR_INDEX_288 = 6;
    public static final int ATTR_INDEX_289 = 1;
    public static final int ATTR_INDEX_290 = 54;
    public static final int ATTR_INDEX_291 = 8;
    public static final int ATTR_INDEX_292 = 4;
    public static final int ATTR_INDEX_293 = 3;
    public static final int ATTR_INDEX_294 = 7;
    public static final int ATTR_INDEX_295 = 1;
    public static final int ATTR_INDEX_296 = 75;
    public static final int ATTR_INDEX_297 = 15;
    public static final int ATTR_INDEX_298 = 17;
    public static final int ATTR_INDEX_299 = 5;
    public static final int ATTR_INDEX_300 = 1;
    public static final int ATTR_INDEX_301 = 45;
    public static final int ATTR_INDEX_302 = 1;
    public static final int ATTR_INDEX_303 = 87;
    public static final int ATTR_INDEX_304 = 21;
    public static final int ATTR_INDEX_305 = 2;
    public static final int ATTR_INDEX_306 = 0;
    public static final int ATTR_INDEX_307 = 3;
    public static final int ATTR_INDEX_308 = 28;
    public static final int ATTR_INDEX_309 = 1;
    /**
     * Position 110 exists only in ATTRS_41 and ATTRS_18, giving 2130969535 and 2130969515.
     * Removing any one entry from ATTRS_41 would cut it to 111 entries, leaving 110 as its last
     * slot and putting 111 out of range.
     */
    public static final int ATTR_INDEX_310 = 110;
    public static final int ATTR_INDEX_311 = 0;
    public static final int ATTR_INDEX_312 = 41;
    public static final int ATTR_INDEX_313 = 2;
    public static final int ATTR_INDEX_314 = 0;
    public static final int ATTR_INDEX_315 = 1;
    public static final int ATTR_INDEX_316 = 67;
    public static final int ATTR_INDEX_317 = 20;
    public static final int ATTR_INDEX_318 = 8;
    public static final int ATTR_INDEX_319 = 3;
    public static final int ATTR_INDEX_320 = 33;
    public static final int ATTR_INDEX_321 = 12;
    public static final int ATTR_INDEX_322 = 6;
    public static final int ATTR_INDEX_323 = 57;
    public static final int ATTR_INDEX_324 = 9;
    public static final int ATTR_INDEX_325 = 4;
    public static final int ATTR_INDEX_326 = 80;
    public static final int ATTR_INDEX_327 = 16;
    public static final int ATTR_INDEX_328 = 18;
    public static final int ATTR_INDEX_329 = 49;
    public static final int ATTR_INDEX_330 = 1;
    public static final int ATTR_INDEX_331 = 93;
    public static final int ATTR_INDEX_332 = 14;
    public static final int ATTR_INDEX_333 = 22;
    public static final int ATTR_INDEX_334 = 2;
    public static final int ATTR_INDEX_335 = 2;
    public static final int ATTR_INDEX_336 = 0;
    public static final int ATTR_INDEX_337 = 1;
    public static final int ATTR_INDEX_338 = 104;
    public static final int ATTR_INDEX_339 = 0;
    public static final int ATTR_INDEX_340 = 38;
    public static final int ATTR_INDEX_341 = 1;
    public static final int ATTR_INDEX_342 = 0;
    public static final int ATTR_INDEX_343 = 63;
    public static final int ATTR_INDEX_344 = 11;
    public static final int ATTR_INDEX_345 = 54;
    public static final int ATTR_INDEX_346 = 4;
    public static final int ATTR_INDEX_347 = 75;
    public static final int ATTR_INDEX_348 = 16;
    public static final int ATTR_INDEX_349 = 46;
    public static final int ATTR_INDEX_350 = 88;
    public static final int ATTR_INDEX_351 = 2;
    public static final int ATTR_INDEX_352 = 0;
    public static final int ATTR_INDEX_353 = 19;
    public static final int ATTR_INDEX_354 = 1;
    /**
     * From 112 upward only ATTRS_18 is long enough, so 116 can address nothing else shown here. In
     * ATTRS_18 it reads 2130969587, part of the consecutive run 2130969586 to 2130969595 that
     * fills positions 115 to 124.
     */
    public static final int ATTR_INDEX_355 = 116;
    public static final int ATTR_INDEX_356 = 0;
    public static final int ATTR_INDEX_357 = 42;
    public static final int ATTR_INDEX_358 = 2;
    public static final int ATTR_INDEX_359 = 0;
    public static final int ATTR_INDEX_360 = 69;
    public static final int ATTR_INDEX_361 = 3;
    public static final int ATTR_INDEX_362 = 15;
    public static final int ATTR_INDEX_363 = 59;
    public static final int ATTR_INDEX_364 = 4;
    public static final int ATTR_INDEX_365 = 82;
    public static final int ATTR_INDEX_366 = 16;
    public static final int ATTR_INDEX_367 = 50;
    public static final int ATTR_INDEX_368 = 95;
    public static final int ATTR_INDEX_369 = 23;
    public static final int ATTR_INDEX_370 = 0;
    public static final int ATTR_INDEX_371 = 30;
    public static final int ATTR_INDEX_372 = 5;
    public static final int ATTR_INDEX_373 = 25;
    public static final int ATTR_INDEX_374 = 27;
    public static final int ATTR_INDEX_375 = 106;
    public static final int ATTR_INDEX_376 = 0;
    public static final int ATTR_INDEX_377 = 39;
    public static final int ATTR_INDEX_378 = 1;
    public static final int ATTR_INDEX_379 = 0;
    public static final int ATTR_INDEX_380 = 65;
    public static final int ATTR_INDEX_381 = 20;
    public static final int ATTR_INDEX_382 = 8;
    public static final int ATTR_INDEX_383 = 3;
    public static final int ATTR_INDEX_384 = 32;
    public static final int ATTR_INDEX_385 = 6;
    public static final int ATTR_INDEX_386 = 12;
    public static final int ATTR_INDEX_387 = 1;
    public static final int ATTR_INDEX_388 = 56;
    public static final int ATTR_INDEX_389 = 9;
    public static final int ATTR_INDEX_390 = 77;
    public static final int ATTR_INDEX_391 = 16;
    public static final int ATTR_INDEX_392 = 47;
    public static final int ATTR_INDEX_393 = 1;
    public static final int ATTR_INDEX_394 = 89;
    public static final int ATTR_INDEX_395 = 13;
    public static final int ATTR_INDEX_396 = 22;
    public static final int ATTR_INDEX_397 = 2;
    public static final int ATTR_INDEX_398 = 0;
    public static final int ATTR_INDEX_399 = 101;
    public static final int ATTR_INDEX_400 = 0;
    public static final int ATTR_INDEX_401 = 37;
    public static final int ATTR_INDEX_402 = 1;
    public static final int ATTR_INDEX_403 = 0;
    public static final int ATTR_INDEX_404 = 62;
    public static final int ATTR_INDEX_405 = 10;
    public static final int ATTR_INDEX_406 = 19;
    public static final int ATTR_INDEX_407 = 7;
    public static final int ATTR_INDEX_408 = 3;
    public static final int ATTR_INDEX_409 = 30;
    public static final int ATTR_INDEX_410 = 11;
    public static final int ATTR_INDEX_411 = 53;
    public static final int ATTR_INDEX_412 = 73;
    public static final int ATTR_INDEX_413 = 15;
    public static final int ATTR_INDEX_414 = 1;
    public static final int ATTR_INDEX_415 = 44;
    public static final int ATTR_INDEX_416 = 1;
    public static final int ATTR_INDEX_417 = 86;
    public static final int ATTR_INDEX_418 = 13;
    public static final int ATTR_INDEX_419 = 21;
    public static final int ATTR_INDEX_420 = 2;
    public static final int ATTR_INDEX_421 = 2;
    public static final int ATTR_INDEX_422 = 0;
    public static final int ATTR_INDEX_423 = 30;
    public static final int ATTR_INDEX_424 = 5;
    public static final int ATTR_INDEX_425 = 5;
    public static final int ATTR_INDEX_426 = 4;
    public static final int ATTR_INDEX_427 = 18;
    public static final int ATTR_INDEX_428 = 7;
    public static final int ATTR_INDEX_429 = 3;
    public static final int ATTR_INDEX_430 = 25;
    public static final int ATTR_INDEX_431 = 26;
    public static final int ATTR_INDEX_432 = 1;
    public static final int ATTR_INDEX_433 = 104;
    public static final int ATTR_INDEX_434 = 6;
    public static final int ATTR_INDEX_435 = 2;
    public static final int ATTR_INDEX_436 = 0;
    public static final int ATTR_INDEX_437 = 10;
    public static final int ATTR_INDEX_438 = 4;
    public static final int ATTR_INDEX_439 = 38;
    public static final int ATTR_INDEX_440 = 1;
    public static final int ATTR_INDEX_441 = 0;
    public static final int ATTR_INDEX_442 = 1;
    public static final int ATTR_INDEX_443 = 63;
    public static final int ATTR_INDEX_444 = 36;
    public static final int ATTR_INDEX_445 = 10;
    public static final int ATTR_INDEX_446 = 20;
    public static final int ATTR_INDEX_447 = 8;
    public static final int ATTR_INDEX_448 = 3;
    public static final int ATTR_INDEX_449 = 31;
    public static final int ATTR_INDEX_450 = 11;
    public static final int ATTR_INDEX_451 = 6;
    public static final int ATTR_INDEX_452 = 9;
    public static final int ATTR_INDEX_453 = 12;
    public static final int ATTR_INDEX_454 = 8;
    public static final int ATTR_INDEX_455 = 14;
    public static final int ATTR_INDEX_456 = 5;
    public static final int ATTR_INDEX_457 = 6;
    public static final int ATTR_INDEX_458 = 1;
    public static final int ATTR_INDEX_459 = 54;
    public static final int ATTR_INDEX_460 = 8;
    public static final int ATTR_INDEX_461 = 4;
    public static final int ATTR_INDEX_462 = 3;
    public static final int ATTR_INDEX_463 = 3;
    public static final int ATTR_INDEX_464 = 7;
    public static final int ATTR_INDEX_465 = 6;
    public static final int ATTR_INDEX_466 = 1;
    public static final int ATTR_INDEX_467 = 75;
    public static final int ATTR_INDEX_468 = 16;
    public static final int ATTR_INDEX_469 = 17;
    public static final int ATTR_INDEX_470 = 4;
    public static final int ATTR_INDEX_471 = 1;
    public static final int ATTR_INDEX_472 = 46;
    public static final int ATTR_INDEX_473 = 1;
    public static final int ATTR_INDEX_474 = 87;
    public static final int ATTR_INDEX_475 = 13;
    public static final int ATTR_INDEX_476 = 21;
    public static final int ATTR_INDEX_477 = 2;
    public static final int ATTR_INDEX_478 = 2;
    public static final int ATTR_INDEX_479 = 0;
    public static final int ATTR_INDEX_480 = 1;
    public static final int ATTR_INDEX_481 = 102;
    public static final int ATTR_INDEX_482 = 0;
    public static final int ATTR_INDEX_483 = 37;
    public static final int ATTR_INDEX_484 = 1;
    public static final int ATTR_INDEX_485 = 0;
    public static final int ATTR_INDEX_486 = 62;
    public static final int ATTR_INDEX_487 = 31;
    public static final int ATTR_INDEX_488 = 11;
    public static final int ATTR_INDEX_489 = 54;
    public static final int ATTR_INDEX_490 = 4;
    public static final int ATTR_INDEX_491 = 74;
    public static final int ATTR_INDEX_492 = 15;
    public static final int ATTR_INDEX_493 = 45;
    public static final int ATTR_INDEX_494 = 86;
    public static final int ATTR_INDEX_495 = 2;
    public static final int ATTR_INDEX_496 = 2;
    public static final int ATTR_INDEX_497 = 0;
    public static final int ATTR_INDEX_498 = 29;
    public static final int ATTR_INDEX_499 = 0;
    public static final int ATTR_INDEX_500 = 44;
    public static final int ATTR_INDEX_501 = 0;
    public static final int ATTR_INDEX_502 = 73;
    public static final int ATTR_INDEX_503 = 3;
    public static final int ATTR_INDEX_504 = 36;
    public static final int ATTR_INDEX_505 = 12;
    public static final int ATTR_INDEX_506 = 62;
    public static final int ATTR_INDEX_507 = 9;
    public static final int ATTR_INDEX_508 = 85;
    public static final int ATTR_INDEX_509 = 53;
    public static final int ATTR_INDEX_510 = 101;
    public static final int ATTR_INDEX_511 = 24;
    public static final int ATTR_INDEX_512 = 3;
    public static final int ATTR_INDEX_513 = 2;
    public static final int ATTR_INDEX_514 = 7;
    public static final int ATTR_INDEX_515 = 27;
    public static final int ATTR_INDEX_516 = 1;
    public static final int ATTR_INDEX_517 = 109;
    public static final int ATTR_INDEX_518 = 6;
    public static final int ATTR_INDEX_519 = 0;
    public static final int ATTR_INDEX_520 = 40;
    public static final int ATTR_INDEX_521 = 2;
    public static final int ATTR_INDEX_522 = 0;
    public static final int ATTR_INDEX_523 = 66;
    public static final int ATTR_INDEX_524 = 8;
    public static final int ATTR_INDEX_525 = 11;
    public static final int ATTR_INDEX_526 = 5;
    public static final int ATTR_INDEX_527 = 57;
    public static final int ATTR_INDEX_528 = 9;
    public static final int ATTR_INDEX_529 = 4;
    public static final int ATTR_INDEX_530 = 3;
    public static final int ATTR_INDEX_531 = 79;
    public static final int ATTR_INDEX_532 = 16;
    public static final int ATTR_INDEX_533 = 48;
    public static final int ATTR_INDEX_534 = 92;
    public static final int ATTR_INDEX_535 = 14;
    public static final int ATTR_INDEX_536 = 2;
    public static final int ATTR_INDEX_537 = 0;
    public static final int ATTR_INDEX_538 = 30;
    public static final int ATTR_INDEX_539 = 5;
    public static final int ATTR_INDEX_540 = 5;
    public static final int ATTR_INDEX_541 = 4;
    public static final int ATTR_INDEX_542 = 19;
    public static final int ATTR_INDEX_543 = 7;
    public static final int ATTR_INDEX_544 = 28;
    /**
     * ATTRS_18[118] is 2130969589. Positions 115 to 124 hold consecutive values starting at
     * 2130969586, so each index n in that range reads 2130969586 + (n − 115), here 2130969586 + 3.
     */
    public static final int ATTR_INDEX_545 = 118;
    public static final int ATTR_INDEX_546 = 0;
    public static final int ATTR_INDEX_547 = 4;
    public static final int ATTR_INDEX_548 = 42;
    public static final int ATTR_INDEX_549 = 2;
    public static final int ATTR_INDEX_550 = 0;
    public static final int ATTR_INDEX_551 = 69;
    public static final int ATTR_INDEX_552 = 11;
    public static final int ATTR_INDEX_553 = 3;
    public static final int ATTR_INDEX_554 = 34;
    public static final int ATTR_INDEX_555 = 12;
    public static final int ATTR_INDEX_556 = 6;
    public static final int ATTR_INDEX_557 = 9;
    public static final int ATTR_INDEX_558 = 13;
    public static final int ATTR_INDEX_559 = 8;
    public static final int ATTR_INDEX_560 = 15;
    public static final int ATTR_INDEX_561 = 5;
    public static final int ATTR_INDEX_562 = 59;
    public static final int ATTR_INDEX_563 = 9;
    public static final int ATTR_INDEX_564 = 6;
    public static final int ATTR_INDEX_565 = 82;
    public static final int ATTR_INDEX_566 = 17;
    public static final int ATTR_INDEX_567 = 1;
    public static final int ATTR_INDEX_568 = 50;
    public static final int ATTR_INDEX_569 = 96;
    public static final int ATTR_INDEX_570 = 23;
    public static final int ATTR_INDEX_571 = 2;
    public static final int ATTR_INDEX_572 = 2;
    public static final int ATTR_INDEX_573 = 0;
    public static final int ATTR_INDEX_574 = 5;
    public static final int ATTR_INDEX_575 = 19;
    public static final int ATTR_INDEX_576 = 3;
    public static final int ATTR_INDEX_577 = 29;
    public static final int ATTR_INDEX_578 = 1;
    public static final int ATTR_INDEX_579 = 0;
    public static final int ATTR_INDEX_580 = 6;
    public static final int ATTR_INDEX_581 = 2;
    public static final int ATTR_INDEX_582 = 0;
    public static final int ATTR_INDEX_583 = 10;
    public static final int ATTR_INDEX_584 = 4;
    public static final int ATTR_INDEX_585 = 43;
    public static final int ATTR_INDEX_586 = 2;
    public static final int ATTR_INDEX_587 = 0;
    public static final int ATTR_INDEX_588 = 1;
    public static final int ATTR_INDEX_589 = 71;
    public static final int ATTR_INDEX_590 = 11;
    public static final int ATTR_INDEX_591 = 21;
    public static final int ATTR_INDEX_592 = 8;
    public static final int ATTR_INDEX_593 = 3;
    public static final int ATTR_INDEX_594 = 35;
    public static final int ATTR_INDEX_595 = 12;
    public static final int ATTR_INDEX_596 = 13;
    public static final int ATTR_INDEX_597 = 15;
    public static final int ATTR_INDEX_598 = 7;
    public static final int ATTR_INDEX_599 = 60;
    public static final int ATTR_INDEX_600 = 9;
    public static final int ATTR_INDEX_601 = 4;
    public static final int ATTR_INDEX_602 = 3;
    public static final int ATTR_INDEX_603 = 4;
    public static final int ATTR_INDEX_604 = 7;
    public static final int ATTR_INDEX_605 = 6;
    public static final int ATTR_INDEX_606 = 84;
    public static final int ATTR_INDEX_607 = 17;
    public static final int ATTR_INDEX_608 = 18;
    public static final int ATTR_INDEX_609 = 1;
    public static final int ATTR_INDEX_610 = 52;
    public static final int ATTR_INDEX_611 = 1;
    public static final int ATTR_INDEX_612 = 99;
    public static final int ATTR_INDEX_613 = 14;
    public static final int ATTR_INDEX_614 = 23;
    public static final int ATTR_INDEX_615 = 3;
    public static final int ATTR_INDEX_616 = 2;
    public static final int ATTR_INDEX_617 = 5;
    public static final int ATTR_INDEX_618 = 19;
    public static final int ATTR_INDEX_619 = 7;
    public static final int ATTR_INDEX_620 = 3;
    public static final int ATTR_INDEX_621 = 28;
    public static final int ATTR_INDEX_622 = 1;
    /**
     * 112 is the lowest index that only ATTRS_18 can hold, and it reads 2130969517 there. Removing
     * one entry anywhere before that slot would make this constant read the old position 113
     * value, 2130969518. No error would be raised, since the index stays in range.
     */
    public static final int ATTR_INDEX_623 = 112;
    public static final int ATTR_INDEX_624 = 6;
    public static final int ATTR_INDEX_625 = 0;
    public static final int ATTR_INDEX_626 = 4;
    public static final int ATTR_INDEX_627 = 41;
    public static final int ATTR_INDEX_628 = 2;
    public static final int ATTR_INDEX_629 = 0;
    public static final int ATTR_INDEX_630 = 68;
    public static final int ATTR_INDEX_631 = 12;
    public static final int ATTR_INDEX_632 = 13;
    public static final int ATTR_INDEX_633 = 15;
    public static final int ATTR_INDEX_634 = 5;
    public static final int ATTR_INDEX_635 = 6;
    public static final int ATTR_INDEX_636 = 58;
    public static final int ATTR_INDEX_637 = 9;
    public static final int ATTR_INDEX_638 = 4;
    public static final int ATTR_INDEX_639 = 3;
    public static final int ATTR_INDEX_640 = 6;
    public static final int ATTR_INDEX_641 = 81;
    public static final int ATTR_INDEX_642 = 16;
    public static final int ATTR_INDEX_643 = 49;
    public static final int ATTR_INDEX_644 = 94;
    public static final int ATTR_INDEX_645 = 2;
    public static final int ATTR_INDEX_646 = 0;
    public static final int ATTR_INDEX_647 = 30;
    public static final int ATTR_INDEX_648 = 5;
    public static final int ATTR_INDEX_649 = 24;
    public static final int ATTR_INDEX_650 = 5;
    public static final int ATTR_INDEX_651 = 4;
    public static final int ATTR_INDEX_652 = 18;
    public static final int ATTR_INDEX_653 = 7;
    public static final int ATTR_INDEX_654 = 3;
    public static final int ATTR_INDEX_655 = 27;
    public static final int ATTR_INDEX_656 = 1;
    public static final int ATTR_INDEX_657 = 105;
    public static final int ATTR_INDEX_658 = 2;
    public static final int ATTR_INDEX_659 = 0;
    public static final int ATTR_INDEX_660 = 10;
    public static final int ATTR_INDEX_661 = 4;
    public static final int ATTR_INDEX_662 = 39;
    public static final int ATTR_INDEX_663 = 1;
    public static final int ATTR_INDEX_664 = 0;
    public static final int ATTR_INDEX_665 = 1;
    public static final int ATTR_INDEX_666 = 64;
    public static final int ATTR_INDEX_667 = 36;
    public static final int ATTR_INDEX_668 = 5;
    public static final int ATTR_INDEX_669 = 11;
    public static final int ATTR_INDEX_670 = 20;
    public static final int ATTR_INDEX_671 = 8;
    public static final int ATTR_INDEX_672 = 32;
    public static final int ATTR_INDEX_673 = 11;
    public static final int ATTR_INDEX_674 = 6;
    public static final int ATTR_INDEX_675 = 9;
    public static final int ATTR_INDEX_676 = 10;
    public static final int ATTR_INDEX_677 = 12;
    public static final int ATTR_INDEX_678 = 8;
    public static final int ATTR_INDEX_679 = 14;
    public static final int ATTR_INDEX_680 = 5;
    public static final int ATTR_INDEX_681 = 6;
    public static final int ATTR_INDEX_682 = 55;
    public static final int ATTR_INDEX_683 = 8;
    public static final int ATTR_INDEX_684 = 4;
    public static final int ATTR_INDEX_685 = 4;
    public static final int ATTR_INDEX_686 = 7;
    public static final int ATTR_INDEX_687 = 6;
    public static final int ATTR_INDEX_688 = 76;
    public static final int ATTR_INDEX_689 = 16;
    public static final int ATTR_INDEX_690 = 18;
    public static final int ATTR_INDEX_691 = 4;
    public static final int ATTR_INDEX_692 = 5;
    public static final int ATTR_INDEX_693 = 1;
    public static final int ATTR_INDEX_694 = 46;
    public static final int ATTR_INDEX_695 = 1;
    public static final int ATTR_INDEX_696 = 89;
    public static final int ATTR_INDEX_697 = 13;
    public static final int ATTR_INDEX_698 = 2;
    public static final int ATTR_INDEX_699 = 2;
    public static final int ATTR_INDEX_700 = 0;
    public static final int ATTR_INDEX_701 = 5;
    public static final int ATTR_INDEX_702 = 24;
    public static final int ATTR_INDEX_703 = 5;
    public static final int ATTR_INDEX_704 = 19;
    public static final int ATTR_INDEX_705 = 7;
    public static final int ATTR_INDEX_706 = 3;
    public static final int ATTR_INDEX_707 = 26;
    /**
     * 29 is one past the end of ATTRS_1, which has 29 entries (positions 0 to 28). It is the last
     * slot of ATTRS_145 (30 entries), where it reads 2130969512. Confusing an entry count with a
     * last index gives exactly this one-step overrun.
     */
    public static final int ATTR_INDEX_708 = 29;
    public static final int ATTR_INDEX_709 = 1;
    public static final int ATTR_INDEX_710 = 0;
    public static final int ATTR_INDEX_711 = 6;
    public static final int ATTR_INDEX_712 = 2;
    public static final int ATTR_INDEX_713 = 0;
    public static final int ATTR_INDEX_714 = 44;
    public static final int ATTR_INDEX_715 = 2;
    public static final int ATTR_INDEX_716 = 0;
    public static final int ATTR_INDEX_717 = 73;
    public static final int ATTR_INDEX_718 = 37;
    public static final int ATTR_INDEX_719 = 6;
    public static final int ATTR_INDEX_720 = 21;
    public static final int ATTR_INDEX_721 = 8;
    public static final int ATTR_INDEX_722 = 3;
    public static final int ATTR_INDEX_723 = 35;
    public static final int ATTR_INDEX_724 = 12;
    public static final int ATTR_INDEX_725 = 10;
    public static final int ATTR_INDEX_726 = 10;
    public static final int ATTR_INDEX_727 = 13;
    public static final int ATTR_INDEX_728 = 15;
    public static final int ATTR_INDEX_729 = 5;
    public static final int ATTR_INDEX_730 = 7;
    public static final int ATTR_INDEX_731 = 1;
    public static final int ATTR_INDEX_732 = 61;
    public static final int ATTR_INDEX_733 = 9;
    public static final int ATTR_INDEX_734 = 4;
    public static final int ATTR_INDEX_735 = 3;
    public static final int ATTR_INDEX_736 = 4;
    public static final int ATTR_INDEX_737 = 1;
    public static final int ATTR_INDEX_738 = 85;
    public static final int ATTR_INDEX_739 = 17;
    public static final int ATTR_INDEX_740 = 4;
    public static final int ATTR_INDEX_741 = 5;
    public static final int ATTR_INDEX_742 = 53;
    public static final int ATTR_INDEX_743 = 1;
    public static final int ATTR_INDEX_744 = 101;
    public static final int ATTR_INDEX_745 = 14;
    public static final int ATTR_INDEX_746 = 24;
    public static final int ATTR_INDEX_747 = 3;
    public static final int ATTR_INDEX_748 = 2;
    public static final int ATTR_INDEX_749 = 5;
    public static final int ATTR_INDEX_750 = 24;
    public static final int ATTR_INDEX_751 = 5;
    public static final int ATTR_INDEX_752 = 4;
    public static final int ATTR_INDEX_753 = 19;
    public static final int ATTR_INDEX_754 = 7;
    public static final int ATTR_INDEX_755 = 3;
    public static final int ATTR_INDEX_756 = 25;
    public static final int ATTR_INDEX_757 = 28;
    public static final int ATTR_INDEX_758 = 1;
    /**
     * Position 119 of ATTRS_18 reads 2130969590. If an array shorter than 120 entries were paired
     * with this index, the failure would come at run time as ArrayIndexOutOfBoundsException, not
     * at compile time, because Java checks array bounds only when the access runs.
     */
    public static final int ATTR_INDEX_759 = 119;
    public static final int ATTR_INDEX_760 = 6;
    public static final int ATTR_INDEX_761 = 2;
    public static final int ATTR_INDEX_762 = 0;
    public static final int ATTR_INDEX_763 = 10;
    public static final int ATTR_INDEX_764 = 4;
    public static final int ATTR_INDEX_765 = 42;
    public static final int ATTR_INDEX_766 = 2;
    public static final int ATTR_INDEX_767 = 0;
    public static final int ATTR_INDEX_768 = 1;
    public static final int ATTR_INDEX_769 = 69;
    public static final int ATTR_INDEX_770 = 36;
    public static final int ATTR_INDEX_771 = 6;
    public static final int ATTR_INDEX_772 = 20;
    public static final int ATTR_INDEX_773 = 8;
    public static final int ATTR_INDEX_774 = 3;
    public static final int ATTR_INDEX_775 = 34;
    public static final int ATTR_INDEX_776 = 12;
    public static final int ATTR_INDEX_777 = 9;
    public static final int ATTR_INDEX_778 = 10;
    public static final int ATTR_INDEX_779 = 13;
    public static final int ATTR_INDEX_780 = 8;
    public static final int ATTR_INDEX_781 = 15;
    public static final int ATTR_INDEX_782 = 5;
    public static final int ATTR_INDEX_783 = 7;
    public static final int ATTR_INDEX_784 = 1;
    public static final int ATTR_INDEX_785 = 59;
    public static final int ATTR_INDEX_786 = 9;
    public static final int ATTR_INDEX_787 = 4;
    public static final int ATTR_INDEX_788 = 3;
    public static final int ATTR_INDEX_789 = 4;
    public static final int ATTR_INDEX_790 = 7;
    public static final int ATTR_INDEX_791 = 6;
    public static final int ATTR_INDEX_792 = 1;
    public static final int ATTR_INDEX_793 = 82;
    public static final int ATTR_INDEX_794 = 17;
    public static final int ATTR_INDEX_795 = 18;
    public static final int ATTR_INDEX_796 = 4;
    public static final int ATTR_INDEX_797 = 5;
    public static final int ATTR_INDEX_798 = 51;
    public static final int ATTR_INDEX_799 = 1;
    public static final int ATTR_INDEX_800 = 96;
    public static final int ATTR_INDEX_801 = 14;
    public static final int ATTR_INDEX_802 = 23;
    public static final int ATTR_INDEX_803 = 2;
    public static final int ATTR_INDEX_804 = 2;
    public static final int ATTR_INDEX_805 = 0;
    public static final int ATTR_INDEX_806 = 109;
    public static final int ATTR_INDEX_807 = 0;
    public static final int ATTR_INDEX_808 = 4;
    public static final int ATTR_INDEX_809 = 40;
    public static final int ATTR_INDEX_810 = 2;
    public static final int ATTR_INDEX_811 = 0;
    public static final int ATTR_INDEX_812 = 66;
    public static final int ATTR_INDEX_813 = 3;
    public static final int ATTR_INDEX_814 = 33;
    public static final int ATTR_INDEX_815 = 57;
    public static final int ATTR_INDEX_816 = 6;
    public static final int ATTR_INDEX_817 = 79;
    public static final int ATTR_INDEX_818 = 16;
    public static final int ATTR_INDEX_819 = 48;
    public static final int ATTR_INDEX_820 = 92;
    public static final int ATTR_INDEX_821 = 22;
    public static final int ATTR_INDEX_822 = 2;
    public static final int ATTR_INDEX_823 = 0;
    public static final int ATTR_INDEX_824 = 19;
    public static final int ATTR_INDEX_825 = 3;
    public static final int ATTR_INDEX_826 = 28;
    public static final int ATTR_INDEX_827 = 115;
    public static final int ATTR_INDEX_828 = 0;
    public static final int ATTR_INDEX_829 = 10;
    public static final int ATTR_INDEX_830 = 42;
    public static final int ATTR_INDEX_831 = 2;
    public static final int ATTR_INDEX_832 = 0;
    public static final int ATTR_INDEX_833 = 68;
    public static final int ATTR_INDEX_834 = 11;
    public static final int ATTR_INDEX_835 = 20;
    public static final int ATTR_INDEX_836 = 3;
    public static final int ATTR_INDEX_837 = 12;
    public static final int ATTR_INDEX_838 = 15;
    public static final int ATTR_INDEX_839 = 7;
    public static final int ATTR_INDEX_840 = 59;
    public static final int ATTR_INDEX_841 = 9;
    public static final int ATTR_INDEX_842 = 7;
    public static final int ATTR_INDEX_843 = 81;
    public static final int ATTR_INDEX_844 = 16;
    public static final int ATTR_INDEX_845 = 1;
    public static final int ATTR_INDEX_846 = 50;
    public static final int ATTR_INDEX_847 = 1;
    public static final int ATTR_INDEX_848 = 95;
    public static final int ATTR_INDEX_849 = 23;
    public static final int ATTR_INDEX_850 = 2;
    public static final int ATTR_INDEX_851 = 0;
    public static final int ATTR_INDEX_852 = 1;
    public static final int ATTR_INDEX_853 = 117;
    public static final int ATTR_INDEX_854 = 0;
    public static final int ATTR_INDEX_855 = 2;
    public static final int ATTR_INDEX_856 = 0;
    public static final int ATTR_INDEX_857 = 69;
    public static final int ATTR_INDEX_858 = 3;
    public static final int ATTR_INDEX_859 = 34;
    public static final int ATTR_INDEX_860 = 59;
    public static final int ATTR_INDEX_861 = 4;
    public static final int ATTR_INDEX_862 = 17;
    public static final int ATTR_INDEX_863 = 50;
    public static final int ATTR_INDEX_864 = 96;
    public static final int ATTR_INDEX_865 = 23;
    public static final int ATTR_INDEX_866 = 2;
    public static final int ATTR_INDEX_867 = 0;
    /**
     * Position 120 sits five slots before the end of ATTRS_18 and reads 2130969591. Trimming
     * ATTRS_18 to 120 entries or fewer would put this index out of range.
     */
    public static final int ATTR_INDEX_868 = 120;
    public static final int ATTR_INDEX_869 = 0;
    public static final int ATTR_INDEX_870 = 10;
    public static final int ATTR_INDEX_871 = 42;
    public static final int ATTR_INDEX_872 = 2;
    public static final int ATTR_INDEX_873 = 0;
    public static final int ATTR_INDEX_874 = 70;
    public static final int ATTR_INDEX_875 = 8;
    public static final int ATTR_INDEX_876 = 34;
    public static final int ATTR_INDEX_877 = 12;
    public static final int ATTR_INDEX_878 = 59;
    public static final int ATTR_INDEX_879 = 7;
    public static final int ATTR_INDEX_880 = 82;
    public static final int ATTR_INDEX_881 = 17;
    public static final int ATTR_INDEX_882 = 51;
    public static final int ATTR_INDEX_883 = 97;
    public static final int ATTR_INDEX_884 = 14;
    public static final int ATTR_INDEX_885 = 2;
    public static final int ATTR_INDEX_886 = 2;
    public static final int ATTR_INDEX_887 = 0;
    public static final int ATTR_INDEX_888 = 5;
    public static final int ATTR_INDEX_889 = 25;
    public static final int ATTR_INDEX_890 = 28;
    public static final int ATTR_INDEX_891 = 1;
    public static final int ATTR_INDEX_892 = 113;
    public static final int ATTR_INDEX_893 = 0;
    public static final int ATTR_INDEX_894 = 4;
    public static final int ATTR_INDEX_895 = 41;
    public static final int ATTR_INDEX_896 = 0;
    public static final int ATTR_INDEX_897 = 68;
    public static final int ATTR_INDEX_898 = 8;
    public static final int ATTR_INDEX_899 = 33;
    public static final int ATTR_INDEX_900 = 9;
    public static final int ATTR_INDEX_901 = 1;
    public static final int ATTR_INDEX_902 = 58;
    public static final int ATTR_INDEX_903 = 9;
    public static final int ATTR_INDEX_904 = 4;
    public static final int ATTR_INDEX_905 = 6;
    public static final int ATTR_INDEX_906 = 81;
    public static final int ATTR_INDEX_907 = 50;
    public static final int ATTR_INDEX_908 = 94;
    public static final int ATTR_INDEX_909 = 14;
    public static final int ATTR_INDEX_910 = 2;
    public static final int ATTR_INDEX_911 = 0;
    public static final int ATTR_INDEX_912 = 5;
    public static final int ATTR_INDEX_913 = 3;
    public static final int ATTR_INDEX_914 = 29;
    public static final int ATTR_INDEX_915 = 1;
    /**
     * ATTRS_18[122] is 2130969593. Indices this high depend on ATTRS_18 keeping at least 123
     * entries and keeping its order, since the value at a position is simply whatever the
     * initializer lists there.
     */
    public static final int ATTR_INDEX_916 = 122;
    public static final int ATTR_INDEX_917 = 0;
    public static final int ATTR_INDEX_918 = 10;
    public static final int ATTR_INDEX_919 = 43;
    public static final int ATTR_INDEX_920 = 2;
    public static final int ATTR_INDEX_921 = 0;
    public static final int ATTR_INDEX_922 = 70;
    public static final int ATTR_INDEX_923 = 21;
    public static final int ATTR_INDEX_924 = 12;
    public static final int ATTR_INDEX_925 = 9;
    public static final int ATTR_INDEX_926 = 7;
    public static final int ATTR_INDEX_927 = 60;
    public static final int ATTR_INDEX_928 = 9;
    public static final int ATTR_INDEX_929 = 4;
    public static final int ATTR_INDEX_930 = 7;
    public static final int ATTR_INDEX_931 = 83;
    public static final int ATTR_INDEX_932 = 17;
    public static final int ATTR_INDEX_933 = 51;
    public static final int ATTR_INDEX_934 = 1;
    public static final int ATTR_INDEX_935 = 97;
    public static final int ATTR_INDEX_936 = 2;
    public static final int ATTR_INDEX_937 = 0;
    public static final int ATTR_INDEX_938 = 18;
    public static final int ATTR_INDEX_939 = 3;
    public static final int ATTR_INDEX_940 = 27;
    public static final int ATTR_INDEX_941 = 1;
    public static final int ATTR_INDEX_942 = 108;
    public static final int ATTR_INDEX_943 = 0;
    public static final int ATTR_INDEX_944 = 10;
    public static final int ATTR_INDEX_945 = 40;
    public static final int ATTR_INDEX_946 = 1;
    public static final int ATTR_INDEX_947 = 0;
    public static final int ATTR_INDEX_948 = 66;
    public static final int ATTR_INDEX_949 = 11;
    public static final int ATTR_INDEX_950 = 20;
    public static final int ATTR_INDEX_951 = 8;
    public static final int ATTR_INDEX_952 = 3;
    public static final int ATTR_INDEX_953 = 32;
    public static final int ATTR_INDEX_954 = 11;
    public static final int ATTR_INDEX_955 = 15;
    public static final int ATTR_INDEX_956 = 6;
    public static final int ATTR_INDEX_957 = 56;
    public static final int ATTR_INDEX_958 = 9;
    public static final int ATTR_INDEX_959 = 4;
    public static final int ATTR_INDEX_960 = 7;
    public static final int ATTR_INDEX_961 = 78;
    public static final int ATTR_INDEX_962 = 16;
    public static final int ATTR_INDEX_963 = 1;
    public static final int ATTR_INDEX_964 = 48;
    public static final int ATTR_INDEX_965 = 1;
    public static final int ATTR_INDEX_966 = 91;
    public static final int ATTR_INDEX_967 = 13;
    public static final int ATTR_INDEX_968 = 22;
    public static final int ATTR_INDEX_969 = 2;
    public static final int ATTR_INDEX_970 = 2;
    public static final int ATTR_INDEX_971 = 0;
    public static final int ATTR_INDEX_972 = 19;
    public static final int ATTR_INDEX_973 = 7;
    public static final int ATTR_INDEX_974 = 28;
    public static final int ATTR_INDEX_975 = 110;
    public static final int ATTR_INDEX_976 = 2;
    public static final int ATTR_INDEX_977 = 0;
    public static final int ATTR_INDEX_978 = 10;
    public static final int ATTR_INDEX_979 = 41;
    public static final int ATTR_INDEX_980 = 0;
    public static final int ATTR_INDEX_981 = 67;
    public static final int ATTR_INDEX_982 = 20;
    public static final int ATTR_INDEX_983 = 8;
    public static final int ATTR_INDEX_984 = 3;
    public static final int ATTR_INDEX_985 = 33;
    public static final int ATTR_INDEX_986 = 15;
    public static final int ATTR_INDEX_987 = 5;
    public static final int ATTR_INDEX_988 = 58;
    public static final int ATTR_INDEX_989 = 9;
    public static final int ATTR_INDEX_990 = 4;
    public static final int ATTR_INDEX_991 = 7;
    public static final int ATTR_INDEX_992 = 80;
    public static final int ATTR_INDEX_993 = 49;
    public static final int ATTR_INDEX_994 = 1;
    /**
     * Position 93 fits three arrays and reads unrelated values in each: 2130969337 in ATTRS_18,
     * 2130969136 in ATTRS_38 and 2130969133 in ATTRS_41.
     */
    public static final int ATTR_INDEX_995 = 93;
    public static final int ATTR_INDEX_996 = 14;
    public static final int ATTR_INDEX_997 = 22;
    public static final int ATTR_INDEX_998 = 2;
    public static final int ATTR_INDEX_999 = 0;
    public static final int ATTR_INDEX_1000 = 5;
    public static final int ATTR_INDEX_1001 = 7;
    public static final int ATTR_INDEX_1002 = 3;
    public static final int ATTR_INDEX_1003 = 26;
    public static final int ATTR_INDEX_1004 = 1;
    /**
     * One value can sit at many positions. 2130969146 is at 102 in ATTRS_38 but at 105 in
     * ATTRS_41, 89 in ATTRS_39 and 63 in ATTRS_73. Index 102 itself reads 2130969146, 2130969143
     * and 2130969467 in ATTRS_38, ATTRS_41 and ATTRS_18.
     */
    public static final int ATTR_INDEX_1005 = 102;
    public static final int ATTR_INDEX_1006 = 0;
    public static final int ATTR_INDEX_1007 = 37;
    public static final int ATTR_INDEX_1008 = 1;
    public static final int ATTR_INDEX_1009 = 0;
    public static final int ATTR_INDEX_1010 = 62;
    public static final int ATTR_INDEX_1011 = 10;
    public static final int ATTR_INDEX_1012 = 8;
    public static final int ATTR_INDEX_1013 = 31;
    public static final int ATTR_INDEX_1014 = 11;
    public static final int ATTR_INDEX_1015 = 9;
    public static final int ATTR_INDEX_1016 = 5;
    public static final int ATTR_INDEX_1017 = 6;
    public static final int ATTR_INDEX_1018 = 53;
    public static final int ATTR_INDEX_1019 = 8;
    public static final int ATTR_INDEX_1020 = 4;
    public static final int ATTR_INDEX_1021 = 74;
    public static final int ATTR_INDEX_1022 = 15;
    public static final int ATTR_INDEX_1023 = 1;
    public static final int ATTR_INDEX_1024 = 45;
    public static final int ATTR_INDEX_1025 = 86;
    public static final int ATTR_INDEX_1026 = 13;
    public static final int ATTR_INDEX_1027 = 2;
    public static final int ATTR_INDEX_1028 = 2;
    public static final int ATTR_INDEX_1029 = 0;
    public static final int ATTR_INDEX_1030 = 5;
    public static final int ATTR_INDEX_1031 = 19;
    public static final int ATTR_INDEX_1032 = 7;
    public static final int ATTR_INDEX_1033 = 3;
    public static final int ATTR_INDEX_1034 = 25;
    public static final int ATTR_INDEX_1035 = 1;
    public static final int ATTR_INDEX_1036 = 114;
    public static final int ATTR_INDEX_1037 = 6;
    public static final int ATTR_INDEX_1038 = 0;
    public static final int ATTR_INDEX_1039 = 10;
    public static final int ATTR_INDEX_1040 = 41;
    public static final int ATTR_INDEX_1041 = 2;
    public static final int ATTR_INDEX_1042 = 0;
    public static final int ATTR_INDEX_1043 = 68;
    public static final int ATTR_INDEX_1044 = 6;
    public static final int ATTR_INDEX_1045 = 11;
    public static final int ATTR_INDEX_1046 = 20;
    public static final int ATTR_INDEX_1047 = 8;
    public static final int ATTR_INDEX_1048 = 3;
    public static final int ATTR_INDEX_1049 = 34;
    public static final int ATTR_INDEX_1050 = 12;
    public static final int ATTR_INDEX_1051 = 9;
    public static final int ATTR_INDEX_1052 = 15;
    public static final int ATTR_INDEX_1053 = 5;
    public static final int ATTR_INDEX_1054 = 6;
    public static final int ATTR_INDEX_1055 = 1;
    public static final int ATTR_INDEX_1056 = 58;
    public static final int ATTR_INDEX_1057 = 4;
    public static final int ATTR_INDEX_1058 = 3;
    public static final int ATTR_INDEX_1059 = 7;
    public static final int ATTR_INDEX_1060 = 81;
    public static final int ATTR_INDEX_1061 = 16;
    public static final int ATTR_INDEX_1062 = 5;
    public static final int ATTR_INDEX_1063 = 1;
    public static final int ATTR_INDEX_1064 = 50;
    public static final int ATTR_INDEX_1065 = 1;
    public static final int ATTR_INDEX_1066 = 95;
    public static final int ATTR_INDEX_1067 = 14;
    public static final int ATTR_INDEX_1068 = 23;
    public static final int ATTR_INDEX_1069 = 2;
    public static final int ATTR_INDEX_1070 = 2;
    public static final int ATTR_INDEX_1071 = 0;
    /**
     * Position 24 needs 25 entries. The smaller arrays that have it include ATTRS_139 (26
     * entries), ATTRS_1 (29) and ATTRS_145 (30). For example, ATTRS_1[24] is 2130969313 and
     * ATTRS_139[24] is 2130969447.
     */
    public static final int ATTR_INDEX_1072 = 24;
    public static final int ATTR_INDEX_1073 = 5;
    public static final int ATTR_INDEX_1074 = 4;
    public static final int ATTR_INDEX_1075 = 18;
    public static final int ATTR_INDEX_1076 = 3;
    public static final int ATTR_INDEX_1077 = 25;
    public static final int ATTR_INDEX_1078 = 27;
    public static final int ATTR_INDEX_1079 = 1;
    public static final int ATTR_INDEX_1080 = 107;
    public static final int ATTR_INDEX_1081 = 6;
    public static final int ATTR_INDEX_1082 = 0;
    public static final int ATTR_INDEX_1083 = 10;
    public static final int ATTR_INDEX_1084 = 39;
    public static final int ATTR_INDEX_1085 = 1;
    public static final int ATTR_INDEX_1086 = 0;
    public static final int ATTR_INDEX_1087 = 1;
    public static final int ATTR_INDEX_1088 = 65;
    public static final int ATTR_INDEX_1089 = 5;
    public static final int ATTR_INDEX_1090 = 11;
    public static final int ATTR_INDEX_1091 = 20;
    public static final int ATTR_INDEX_1092 = 3;
    public static final int ATTR_INDEX_1093 = 11;
    public static final int ATTR_INDEX_1094 = 10;
    public static final int ATTR_INDEX_1095 = 13;
    public static final int ATTR_INDEX_1096 = 8;
    public static final int ATTR_INDEX_1097 = 14;
    public static final int ATTR_INDEX_1098 = 6;
    public static final int ATTR_INDEX_1099 = 1;
    public static final int ATTR_INDEX_1100 = 56;
    public static final int ATTR_INDEX_1101 = 9;
    public static final int ATTR_INDEX_1102 = 4;
    public static final int ATTR_INDEX_1103 = 3;
    public static final int ATTR_INDEX_1104 = 7;
    public static final int ATTR_INDEX_1105 = 1;
    public static final int ATTR_INDEX_1106 = 77;
    public static final int ATTR_INDEX_1107 = 16;
    public static final int ATTR_INDEX_1108 = 18;
    public static final int ATTR_INDEX_1109 = 5;
    public static final int ATTR_INDEX_1110 = 1;
    public static final int ATTR_INDEX_1111 = 47;
    public static final int ATTR_INDEX_1112 = 1;
    public static final int ATTR_INDEX_1113 = 90;
    public static final int ATTR_INDEX_1114 = 22;
    public static final int ATTR_INDEX_1115 = 2;
    public static final int ATTR_INDEX_1116 = 0;
    public static final int ATTR_INDEX_1117 = 3;
    public static final int ATTR_INDEX_1118 = 26;
    public static final int ATTR_INDEX_1119 = 1;
    public static final int ATTR_INDEX_1120 = 105;
    public static final int ATTR_INDEX_1121 = 0;
    public static final int ATTR_INDEX_1122 = 38;
    public static final int ATTR_INDEX_1123 = 1;
    public static final int ATTR_INDEX_1124 = 0;
    public static final int ATTR_INDEX_1125 = 1;
    public static final int ATTR_INDEX_1126 = 64;
    public static final int ATTR_INDEX_1127 = 20;
    public static final int ATTR_INDEX_1128 = 8;
    public static final int ATTR_INDEX_1129 = 3;
    public static final int ATTR_INDEX_1130 = 32;
    public static final int ATTR_INDEX_1131 = 11;
    public static final int ATTR_INDEX_1132 = 6;
    public static final int ATTR_INDEX_1133 = 55;
    public static final int ATTR_INDEX_1134 = 8;
    public static final int ATTR_INDEX_1135 = 4;
    public static final int ATTR_INDEX_1136 = 76;
    public static final int ATTR_INDEX_1137 = 16;
    public static final int ATTR_INDEX_1138 = 18;
    public static final int ATTR_INDEX_1139 = 46;
    public static final int ATTR_INDEX_1140 = 1;
    public static final int ATTR_INDEX_1141 = 88;
    public static final int ATTR_INDEX_1142 = 13;
    public static final int ATTR_INDEX_1143 = 22;
    public static final int ATTR_INDEX_1144 = 2;
    public static final int ATTR_INDEX_1145 = 2;
    public static final int ATTR_INDEX_1146 = 0;
    public static final int ATTR_INDEX_1147 = 1;
    public static final int ATTR_INDEX_1148 = 106;
    public static final int ATTR_INDEX_1149 = 0;
    public static final int ATTR_INDEX_1150 = 39;
    public static final int ATTR_INDEX_1151 = 1;
    public static final int ATTR_INDEX_1152 = 0;
    public static final int ATTR_INDEX_1153 = 64;
    public static final int ATTR_INDEX_1154 = 11;
    public static final int ATTR_INDEX_1155 = 55;
    public static final int ATTR_INDEX_1156 = 4;
    public static final int ATTR_INDEX_1157 = 77;
    public static final int ATTR_INDEX_1158 = 16;
    public static final int ATTR_INDEX_1159 = 47;
    public static final int ATTR_INDEX_1160 = 89;
    public static final int ATTR_INDEX_1161 = 2;
    public static final int ATTR_INDEX_1162 = 0;
    public static final int ATTR_INDEX_1163 = 19;
    public static final int ATTR_INDEX_1164 = 1;
    public static final int ATTR_INDEX_1165 = 111;
    public static final int ATTR_INDEX_1166 = 0;
    public static final int ATTR_INDEX_1167 = 41;
    public static final int ATTR_INDEX_1168 = 2;
    public static final int ATTR_INDEX_1169 = 0;
    public static final int ATTR_INDEX_1170 = 67;
    /**
     * Position 3 overruns every three-entry array, such as ATTRS_31, ATTRS_33 and ATTRS_152, whose
     * last position is 2. Four-entry arrays such as ATTRS_75 end exactly at 3.
     */
    public static final int ATTR_INDEX_1171 = 3;
    public static final int ATTR_INDEX_1172 = 15;
    public static final int ATTR_INDEX_1173 = 58;
    public static final int ATTR_INDEX_1174 = 4;
    public static final int ATTR_INDEX_1175 = 80;
    public static final int ATTR_INDEX_1176 = 16;
    public static final int ATTR_INDEX_1177 = 49;
    public static final int ATTR_INDEX_1178 = 94;
    public static final int ATTR_INDEX_1179 = 22;
    public static final int ATTR_INDEX_1180 = 0;
    public static final int ATTR_INDEX_1181 = 30;
    public static final int ATTR_INDEX_1182 = 5;
    public static final int ATTR_INDEX_1183 = 25;
    public static final int ATTR_INDEX_1184 = 28;
    /**
     * 109 is the last position of ATTRS_38, whose final entry 2130969572 appears in neither
     * ATTRS_41 nor ATTRS_39. In ATTRS_41 the same index gives 2130969298, and in ATTRS_18 it gives
     * 2130969477.
     */
    public static final int ATTR_INDEX_1185 = 109;
    public static final int ATTR_INDEX_1186 = 0;
    public static final int ATTR_INDEX_1187 = 40;
    public static final int ATTR_INDEX_1188 = 2;
    public static final int ATTR_INDEX_1189 = 0;
    public static final int ATTR_INDEX_1190 = 67;
    public static final int ATTR_INDEX_1191 = 20;
    public static final int ATTR_INDEX_1192 = 8;
    public static final int ATTR_INDEX_1193 = 3;
    public static final int ATTR_INDEX_1194 = 33;
    public static final int ATTR_INDEX_1195 = 6;
    public static final int ATTR_INDEX_1196 = 13;
    public static final int ATTR_INDEX_1197 = 1;
    public static final int ATTR_INDEX_1198 = 57;
    public static final int ATTR_INDEX_1199 = 9;
    public static final int ATTR_INDEX_1200 = 79;
    public static final int ATTR_INDEX_1201 = 16;
    public static final int ATTR_INDEX_1202 = 49;
    public static final int ATTR_INDEX_1203 = 1;
    public static final int ATTR_INDEX_1204 = 92;
    public static final int ATTR_INDEX_1205 = 14;
    public static final int ATTR_INDEX_1206 = 22;
    public static final int ATTR_INDEX_1207 = 2;
    public static final int ATTR_INDEX_1208 = 0;
    public static final int ATTR_INDEX_1209 = 103;
    public static final int ATTR_INDEX_1210 = 0;
    public static final int ATTR_INDEX_1211 = 37;
    public static final int ATTR_INDEX_1212 = 1;
    public static final int ATTR_INDEX_1213 = 0;
    public static final int ATTR_INDEX_1214 = 62;
    public static final int ATTR_INDEX_1215 = 10;
    public static final int ATTR_INDEX_1216 = 19;
    public static final int ATTR_INDEX_1217 = 8;
    public static final int ATTR_INDEX_1218 = 3;
    public static final int ATTR_INDEX_1219 = 31;
    public static final int ATTR_INDEX_1220 = 11;
    public static final int ATTR_INDEX_1221 = 54;
    public static final int ATTR_INDEX_1222 = 74;
    public static final int ATTR_INDEX_1223 = 15;
    public static final int ATTR_INDEX_1224 = 1;
    public static final int ATTR_INDEX_1225 = 45;
    public static final int ATTR_INDEX_1226 = 1;
    public static final int ATTR_INDEX_1227 = 87;
    public static final int ATTR_INDEX_1228 = 13;
    public static final int ATTR_INDEX_1229 = 21;
    public static final int ATTR_INDEX_1230 = 2;
    public static final int ATTR_INDEX_1231 = 2;
    public static final int ATTR_INDEX_1232 = 0;
    public static final int ATTR_INDEX_1233 = 30;
    public static final int ATTR_INDEX_1234 = 5;
    public static final int ATTR_INDEX_1235 = 5;
    public static final int ATTR_INDEX_1236 = 4;
    public static final int ATTR_INDEX_1237 = 19;
    public static final int ATTR_INDEX_1238 = 7;
    public static final int ATTR_INDEX_1239 = 3;
    public static final int ATTR_INDEX_1240 = 25;
    public static final int ATTR_INDEX_1241 = 29;
    public static final int ATTR_INDEX_1242 = 1;
    /**
     * ATTRS_18[123] is 2130969594, its second-to-last entry. This constant stays in range only
     * while ATTRS_18 keeps at least 124 entries.
     */
    public static final int ATTR_INDEX_1243 = 123;
    public static final int ATTR_INDEX_1244 = 6;
    public static final int ATTR_INDEX_1245 = 2;
    public static final int ATTR_INDEX_1246 = 0;
    public static final int ATTR_INDEX_1247 = 10;
    public static final int ATTR_INDEX_1248 = 4;
    public static final int ATTR_INDEX_1249 = 43;
    public static final int ATTR_INDEX_1250 = 2;
    public static final int ATTR_INDEX_1251 = 0;
    public static final int ATTR_INDEX_1252 = 1;
    public static final int ATTR_INDEX_1253 = 70;
    public static final int ATTR_INDEX_1254 = 36;
    public static final int ATTR_INDEX_1255 = 11;
    public static final int ATTR_INDEX_1256 = 21;
    public static final int ATTR_INDEX_1257 = 8;
    public static final int ATTR_INDEX_1258 = 3;
    public static final int ATTR_INDEX_1259 = 34;
    public static final int ATTR_INDEX_1260 = 12;
    public static final int ATTR_INDEX_1261 = 6;
    public static final int ATTR_INDEX_1262 = 9;
    public static final int ATTR_INDEX_1263 = 13;
    public static final int ATTR_INDEX_1264 = 8;
    public static final int ATTR_INDEX_1265 = 15;
    public static final int ATTR_INDEX_1266 = 5;
    public static final int ATTR_INDEX_1267 = 7;
    public static final int ATTR_INDEX_1268 = 1;
    public static final int ATTR_INDEX_1269 = 60;
    public static final int ATTR_INDEX_1270 = 9;
    public static final int ATTR_INDEX_1271 = 4;
    public static final int ATTR_INDEX_1272 = 3;
    public static final int ATTR_INDEX_1273 = 4;
    public static final int ATTR_INDEX_1274 = 7;
    public static final int ATTR_INDEX_1275 = 6;
    public static final int ATTR_INDEX_1276 = 1;
    public static final int ATTR_INDEX_1277 = 83;
    public static final int ATTR_INDEX_1278 = 17;
    public static final int ATTR_INDEX_1279 = 18;
    public static final int ATTR_INDEX_1280 = 4;
    public static final int ATTR_INDEX_1281 = 1;
    public static final int ATTR_INDEX_1282 = 51;
    public static final int ATTR_INDEX_1283 = 1;
    public static final int ATTR_INDEX_1284 = 98;
    public static final int ATTR_INDEX_1285 = 14;
    public static final int ATTR_INDEX_1286 = 23;
    public static final int ATTR_INDEX_1287 = 3;
    public static final int ATTR_INDEX_1288 = 2;
    public static final int ATTR_INDEX_1289 = 0;
    public static final int ATTR_INDEX_1290 = 1;
    /**
     * 124 is the largest index value in the class and equals the last position of ATTRS_18, the
     * longest array (125 entries), where it reads 2130969595. Appending to ATTRS_18 keeps this
     * index valid, but removing any entry pushes it past the end.
     */
    public static final int ATTR_INDEX_1291 = 124;
    public static final int ATTR_INDEX_1292 = 0;
    public static final int ATTR_INDEX_1293 = 43;
    public static final int ATTR_INDEX_1294 = 2;
    public static final int ATTR_INDEX_1295 = 0;
    public static final int ATTR_INDEX_1296 = 71;
    public static final int ATTR_INDEX_1297 = 34;
    public static final int ATTR_INDEX_1298 = 12;
    public static final int ATTR_INDEX_1299 = 60;
    public static final int ATTR_INDEX_1300 = 4;
    public static final int ATTR_INDEX_1301 = 83;
    public static final int ATTR_INDEX_1302 = 17;
    public static final int ATTR_INDEX_1303 = 51;
    public static final int ATTR_INDEX_1304 = 98;
    public static final int ATTR_INDEX_1305 = 3;
    public static final int ATTR_INDEX_1306 = 2;
    public static final int ATTR_INDEX_1307 = 0;
    public static final int ATTR_INDEX_1308 = 27;
    public static final int ATTR_INDEX_1309 = 0;
    public static final int ATTR_INDEX_1310 = 39;
    public static final int ATTR_INDEX_1311 = 0;
    public static final int ATTR_INDEX_1312 = 65;
    public static final int ATTR_INDEX_1313 = 3;
    public static final int ATTR_INDEX_1314 = 32;
    public static final int ATTR_INDEX_1315 = 11;
    public static final int ATTR_INDEX_1316 = 56;
    public static final int ATTR_INDEX_1317 = 9;
    public static final int ATTR_INDEX_1318 = 77;
    public static final int ATTR_INDEX_1319 = 47;
    public static final int ATTR_INDEX_1320 = 90;
    public static final int ATTR_INDEX_1321 = 22;
    public static final int ATTR_INDEX_1322 = 2;
    public static final int ATTR_INDEX_1323 = 2;
    public static final int ATTR_INDEX_1324 = 0;
    public static final int ATTR_INDEX_1325 = 7;
    public static final int ATTR_INDEX_1326 = 27;
    public static final int ATTR_INDEX_1327 = 1;
    public static final int ATTR_INDEX_1328 = 108;
    public static final int ATTR_INDEX_1329 = 6;
    public static final int ATTR_INDEX_1330 = 0;
    public static final int ATTR_INDEX_1331 = 40;
    public static final int ATTR_INDEX_1332 = 2;
    public static final int ATTR_INDEX_1333 = 0;
    public static final int ATTR_INDEX_1334 = 66;
    public static final int ATTR_INDEX_1335 = 8;
    public static final int ATTR_INDEX_1336 = 11;
    public static final int ATTR_INDEX_1337 = 5;
    public static final int ATTR_INDEX_1338 = 57;
    public static final int ATTR_INDEX_1339 = 9;
    public static final int ATTR_INDEX_1340 = 4;
    public static final int ATTR_INDEX_1341 = 3;
    public static final int ATTR_INDEX_1342 = 79;
    public static final int ATTR_INDEX_1343 = 16;
    public static final int ATTR_INDEX_1344 = 48;
    public static final int ATTR_INDEX_1345 = 91;
    public static final int ATTR_INDEX_1346 = 13;
    public static final int ATTR_INDEX_1347 = 2;
    public static final int ATTR_INDEX_1348 = 0;
    public static final int ATTR_INDEX_1349 = 29;
    public static final int ATTR_INDEX_1350 = 5;
    public static final int ATTR_INDEX_1351 = 5;
    public static final int ATTR_INDEX_1352 = 4;
    public static final int ATTR_INDEX_1353 = 18;
    public static final int ATTR_INDEX_1354 = 7;
    public static final int ATTR_INDEX_1355 = 26;
    public static final int ATTR_INDEX_1356 = 102;
    public static final int ATTR_INDEX_1357 = 0;
    public static final int ATTR_INDEX_1358 = 4;
    public static final int ATTR_INDEX_1359 = 37;
    public static final int ATTR_INDEX_1360 = 1;
    public static final int ATTR_INDEX_1361 = 0;
    public static final int ATTR_INDEX_1362 = 62;
    public static final int ATTR_INDEX_1363 = 10;
    public static final int ATTR_INDEX_1364 = 3;
    public static final int ATTR_INDEX_1365 = 31;
    public static final int ATTR_INDEX_1366 = 11;
    public static final int ATTR_INDEX_1367 = 6;
    public static final int ATTR_INDEX_1368 = 9;
    public static final int ATTR_INDEX_1369 = 12;
    public static final int ATTR_INDEX_1370 = 8;
    public static final int ATTR_INDEX_1371 = 14;
    public static final int ATTR_INDEX_1372 = 5;
    public static final int ATTR_INDEX_1373 = 53;
    public static final int ATTR_INDEX_1374 = 8;
    public static final int ATTR_INDEX_1375 = 6;
    public static final int ATTR_INDEX_1376 = 73;
    public static final int ATTR_INDEX_1377 = 15;
    public static final int ATTR_INDEX_1378 = 1;
    public static final int ATTR_INDEX_1379 = 45;
    public static final int ATTR_INDEX_1380 = 86;
    public static final int ATTR_INDEX_1381 = 21;
    public static final int ATTR_INDEX_1382 = 2;
    public static final int ATTR_INDEX_1383 = 2;
    public static final int ATTR_INDEX_1384 = 0;
    public static final int ATTR_INDEX_1385 = 5;
    public static final int ATTR_INDEX_1386 = 18;
    public static final int ATTR_INDEX_1387 = 3;
    public static final int ATTR_INDEX_1388 = 26;
    public static final int ATTR_INDEX_1389 = 1;
    public static final int ATTR_INDEX_1390 = 103;
    public static final int ATTR_INDEX_1391 = 6;
    public static final int ATTR_INDEX_1392 = 2;
    public static final int ATTR_INDEX_1393 = 0;
    public static final int ATTR_INDEX_1394 = 10;
    public static final int ATTR_INDEX_1395 = 4;
    public static final int ATTR_INDEX_1396 = 38;
    public static final int ATTR_INDEX_1397 = 1;
    public static final int ATTR_INDEX_1398 = 0;
    public static final int ATTR_INDEX_1399 = 1;
    public static final int ATTR_INDEX_1400 = 63;
    public static final int ATTR_INDEX_1401 = 10;
    public static final int ATTR_INDEX_1402 = 19;
    public static final int ATTR_INDEX_1403 = 8;
    public static final int ATTR_INDEX_1404 = 3;
    public static final int ATTR_INDEX_1405 = 31;
    public static final int ATTR_INDEX_1406 = 11;
    public static final int ATTR_INDEX_1407 = 12;
    public static final int ATTR_INDEX_1408 = 14;
    public static final int ATTR_INDEX_1409 = 6;
    public static final int ATTR_INDEX_1410 = 54;
    public static final int ATTR_INDEX_1411 = 8;
    public static final int ATTR_INDEX_1412 = 4;
    public static final int ATTR_INDEX_1413 = 3;
    public static final int ATTR_INDEX_1414 = 3;
    public static final int ATTR_INDEX_1415 = 7;
    public static final int ATTR_INDEX_1416 = 6;
    public static final int ATTR_INDEX_1417 = 74;
    public static final int ATTR_INDEX_1418 = 15;
    public static final int ATTR_INDEX_1419 = 17;
    public static final int ATTR_INDEX_1420 = 1;
    public static final int ATTR_INDEX_1421 = 45;
    public static final int ATTR_INDEX_1422 = 1;
    public static final int ATTR_INDEX_1423 = 87;
    public static final int ATTR_INDEX_1424 = 13;
    public static final int ATTR_INDEX_1425 = 21;
    public static final int ATTR_INDEX_1426 = 2;
    public static final int ATTR_INDEX_1427 = 2;
    public static final int ATTR_INDEX_1428 = 0;
    public static final int ATTR_INDEX_1429 = 5;
    public static final int ATTR_INDEX_1430 = 19;
    public static final int ATTR_INDEX_1431 = 7;
    public static final int ATTR_INDEX_1432 = 3;
    public static final int ATTR_INDEX_1433 = 28;
    public static final int ATTR_INDEX_1434 = 1;
    /**
     * Position 121 of ATTRS_18 reads 2130969592. The same array also holds 2130968592 near its
     * start, at position 14. The two values differ only in the fourth digit, so compare full
     * values when locating an entry.
     */
    public static final int ATTR_INDEX_1435 = 121;
    public static final int ATTR_INDEX_1436 = 6;
    public static final int ATTR_INDEX_1437 = 0;
    public static final int ATTR_INDEX_1438 = 4;
    public static final int ATTR_INDEX_1439 = 42;
    public static final int ATTR_INDEX_1440 = 2;
    public static final int ATTR_INDEX_1441 = 0;
    public static final int ATTR_INDEX_1442 = 70;
    public static final int ATTR_INDEX_1443 = 12;
    public static final int ATTR_INDEX_1444 = 13;
    public static final int ATTR_INDEX_1445 = 15;
    public static final int ATTR_INDEX_1446 = 5;
    public static final int ATTR_INDEX_1447 = 7;
    public static final int ATTR_INDEX_1448 = 60;
    public static final int ATTR_INDEX_1449 = 9;
    public static final int ATTR_INDEX_1450 = 4;
    public static final int ATTR_INDEX_1451 = 3;
    public static final int ATTR_INDEX_1452 = 6;
    public static final int ATTR_INDEX_1453 = 83;
    public static final int ATTR_INDEX_1454 = 17;
    public static final int ATTR_INDEX_1455 = 51;
    public static final int ATTR_INDEX_1456 = 97;
    public static final int ATTR_INDEX_1457 = 2;
    public static final int ATTR_INDEX_1458 = 0;
    public static final int ATTR_INDEX_1459 = 30;
    public static final int ATTR_INDEX_1460 = 5;
    public static final int ATTR_INDEX_1461 = 24;
    public static final int ATTR_INDEX_1462 = 5;
    public static final int ATTR_INDEX_1463 = 5;
    public static final int ATTR_INDEX_1464 = 19;
    public static final int ATTR_INDEX_1465 = 7;
    public static final int ATTR_INDEX_1466 = 3;
    public static final int ATTR_INDEX_1467 = 29;
    public static final int ATTR_INDEX_1468 = 1;
    public static final int ATTR_INDEX_1469 = 0;
    public static final int ATTR_INDEX_1470 = 2;
    public static final int ATTR_INDEX_1471 = 0;
    public static final int ATTR_INDEX_1472 = 10;
    public static final int ATTR_INDEX_1473 = 4;
    public static final int ATTR_INDEX_1474 = 43;
    public static final int ATTR_INDEX_1475 = 2;
    public static final int ATTR_INDEX_1476 = 0;
    public static final int ATTR_INDEX_1477 = 1;
    public static final int ATTR_INDEX_1478 = 71;
    public static final int ATTR_INDEX_1479 = 37;
    public static final int ATTR_INDEX_1480 = 6;
    public static final int ATTR_INDEX_1481 = 11;
    public static final int ATTR_INDEX_1482 = 21;
    public static final int ATTR_INDEX_1483 = 8;
    public static final int ATTR_INDEX_1484 = 35;
    public static final int ATTR_INDEX_1485 = 12;
    public static final int ATTR_INDEX_1486 = 6;
    public static final int ATTR_INDEX_1487 = 9;
    public static final int ATTR_INDEX_1488 = 10;
    public static final int ATTR_INDEX_1489 = 13;
    public static final int ATTR_INDEX_1490 = 8;
    public static final int ATTR_INDEX_1491 = 15;
    public static final int ATTR_INDEX_1492 = 5;
    public static final int ATTR_INDEX_1493 = 7;
    public static final int ATTR_INDEX_1494 = 61;
    public static final int ATTR_INDEX_1495 = 9;
    public static final int ATTR_INDEX_1496 = 4;
    public static final int ATTR_INDEX_1497 = 4;
    public static final int ATTR_INDEX_1498 = 7;
    public static final int ATTR_INDEX_1499 = 6;
    public static final int ATTR_INDEX_1500 = 84;
    public static final int ATTR_INDEX_1501 = 17;
    public static final int ATTR_INDEX_1502 = 18;
    public static final int ATTR_INDEX_1503 = 4;
    public static final int ATTR_INDEX_1504 = 5;
    public static final int ATTR_INDEX_1505 = 1;
    public static final int ATTR_INDEX_1506 = 52;
    public static final int ATTR_INDEX_1507 = 1;
    public static final int ATTR_INDEX_1508 = 99;
    public static final int ATTR_INDEX_1509 = 14;
    public static final int ATTR_INDEX_1510 = 3;
    public static final int ATTR_INDEX_1511 = 2;
    public static final int ATTR_INDEX_1512 = 5;
    public static final int ATTR_INDEX_1513 = 24;
    public static final int ATTR_INDEX_1514 = 5;
    public static final int ATTR_INDEX_1515 = 18;
    public static final int ATTR_INDEX_1516 = 7;
    public static final int ATTR_INDEX_1517 = 3;
    public static final int ATTR_INDEX_1518 = 25;
    public static final int ATTR_INDEX_1519 = 26;
    public static final int ATTR_INDEX_1520 = 1;
    public static final int ATTR_INDEX_1521 = 105;
    public static final int ATTR_INDEX_1522 = 6;
    public static final int ATTR_INDEX_1523 = 2;
    public static final int ATTR_INDEX_1524 = 0;
    public static final int ATTR_INDEX_1525 = 38;
    public static final int ATTR_INDEX_1526 = 1;
    public static final int ATTR_INDEX_1527 = 0;
    public static final int ATTR_INDEX_1528 = 64;
    public static final int ATTR_INDEX_1529 = 36;
    public static final int ATTR_INDEX_1530 = 5;
    public static final int ATTR_INDEX_1531 = 20;
    public static final int ATTR_INDEX_1532 = 8;
    public static final int ATTR_INDEX_1533 = 3;
    public static final int ATTR_INDEX_1534 = 31;
    public static final int ATTR_INDEX_1535 = 11;
    public static final int ATTR_INDEX_1536 = 9;
    public static final int ATTR_INDEX_1537 = 10;
    public static final int ATTR_INDEX_1538 = 12;
    public static final int ATTR_INDEX_1539 = 14;
    /**
     * Index 5 is one past the end of each five-entry array, such as ATTRS_80, ATTRS_111 and
     * ATTRS_150. It needs six entries, as in ATTRS_5, where it reads 2130969513.
     */
    public static final int ATTR_INDEX_1540 = 5;
    public static final int ATTR_INDEX_1541 = 6;
    public static final int ATTR_INDEX_1542 = 1;
    public static final int ATTR_INDEX_1543 = 55;
    public static final int ATTR_INDEX_1544 = 8;
    public static final int ATTR_INDEX_1545 = 4;
    public static final int ATTR_INDEX_1546 = 3;
    public static final int ATTR_INDEX_1547 = 4;
    public static final int ATTR_INDEX_1548 = 1;
    public static final int ATTR_INDEX_1549 = 76;
    public static final int ATTR_INDEX_1550 = 16;
    public static final int ATTR_INDEX_1551 = 4;
    public static final int ATTR_INDEX_1552 = 5;
    /**
     * 46 fits the same six long arrays as 44. In ATTRS_142, whose 63 entries end at 62, it reads
     * 2130969289.
     */
    public static final int ATTR_INDEX_1553 = 46;
    public static final int ATTR_INDEX_1554 = 1;
    public static final int ATTR_INDEX_1555 = 88;
    public static final int ATTR_INDEX_1556 = 13;
    public static final int ATTR_INDEX_1557 = 21;
    public static final int ATTR_INDEX_1558 = 2;
    public static final int ATTR_INDEX_1559 = 2;
    public static final int ATTR_INDEX_1560 = 0;
    public static final int ATTR_INDEX_1561 = 5;
    public static final int ATTR_INDEX_1562 = 24;
    public static final int ATTR_INDEX_1563 = 5;
    public static final int ATTR_INDEX_1564 = 4;
    public static final int ATTR_INDEX_1565 = 18;
    public static final int ATTR_INDEX_1566 = 7;
    public static final int ATTR_INDEX_1567 = 3;
    public static final int ATTR_INDEX_1568 = 25;
    public static final int ATTR_INDEX_1569 = 26;
    public static final int ATTR_INDEX_1570 = 1;
    public static final int ATTR_INDEX_1571 = 104;
    public static final int ATTR_INDEX_1572 = 6;
    public static final int ATTR_INDEX_1573 = 2;
    public static final int ATTR_INDEX_1574 = 0;
    public static final int ATTR_INDEX_1575 = 10;
    public static final int ATTR_INDEX_1576 = 4;
    public static final int ATTR_INDEX_1577 = 38;
    public static final int ATTR_INDEX_1578 = 1;
    public static final int ATTR_INDEX_1579 = 0;
    public static final int ATTR_INDEX_1580 = 1;
    public static final int ATTR_INDEX_1581 = 63;
    public static final int ATTR_INDEX_1582 = 36;
    public static final int ATTR_INDEX_1583 = 5;
    public static final int ATTR_INDEX_1584 = 20;
    public static final int ATTR_INDEX_1585 = 8;
    public static final int ATTR_INDEX_1586 = 3;
    public static final int ATTR_INDEX_1587 = 31;
    public static final int ATTR_INDEX_1588 = 11;
    public static final int ATTR_INDEX_1589 = 9;
    public static final int ATTR_INDEX_1590 = 10;
    public static final int ATTR_INDEX_1591 = 12;
    public static final int ATTR_INDEX_1592 = 8;
    public static final int ATTR_INDEX_1593 = 14;
    public static final int ATTR_INDEX_1594 = 5;
    public static final int ATTR_INDEX_1595 = 6;
    public static final int ATTR_INDEX_1596 = 1;
    public static final int ATTR_INDEX_1597 = 55;
    public static final int ATTR_INDEX_1598 = 8;
    public static final int ATTR_INDEX_1599 = 4;
    public static final int ATTR_INDEX_1600 = 3;
    public static final int ATTR_INDEX_1601 = 4;
    public static final int ATTR_INDEX_1602 = 7;
    public static final int ATTR_INDEX_1603 = 6;
    public static final int ATTR_INDEX_1604 = 1;
    public static final int ATTR_INDEX_1605 = 75;
    public static final int ATTR_INDEX_1606 = 16;
    public static final int ATTR_INDEX_1607 = 17;
    public static final int ATTR_INDEX_1608 = 4;
    public static final int ATTR_INDEX_1609 = 5;
    public static final int ATTR_INDEX_1610 = 46;
    public static final int ATTR_INDEX_1611 = 1;
    public static final int ATTR_INDEX_1612 = 88;
    public static final int ATTR_INDEX_1613 = 13;
    public static final int ATTR_INDEX_1614 = 21;
    public static final int ATTR_INDEX_1615 = 2;
    public static final int ATTR_INDEX_1616 = 2;
    /**
     * Several constants share a value: 0 here, the same as ATTR_INDEX_2, among others. Equal
     * values are still independent constants, so editing one changes only the readers of that
     * name.
     */
    public static final int ATTR_INDEX_1617 = 0;

    // Attribute resource ids, grouped as read together.
    public static final int[] ATTRS_1 = new int[] { 2130968648, 2130968655, 2130968656, 2130968805, 2130968806, 2130968807, 2130968808,
            2130968809, 2130968810, 2130968880, 2130968896, 2130968897, 2130968922, 2130969008, 2130969015, 2130969021,
            2130969022, 2130969025, 2130969040, 2130969063, 2130969174, 2130969251, 2130969305, 2130969312, 2130969313,
            2130969410, 2130969413, 2130969503, 2130969513 };

    /**
     * A single entry, so only index 0 reads it. The same value also opens ATTRS_43 and ATTRS_75,
     * where it is likewise at position 0.
     */
    public static final int[] ATTRS_2 = new int[] { 16842931 };

    /**
     * One entry. Its value opens ATTRS_28 and recurs at position 11 in ATTRS_38 and ATTRS_41, at 9
     * in ATTRS_39 and at 3 in ATTRS_146. A value's position therefore cannot be carried from one
     * array to another.
     */
    public static final int[] ATTRS_3 = new int[] { 16843071 };

    /**
     * Zero-length: it has no valid index, any index read against it throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. ATTRS_67, ATTRS_68 and
     * ATTRS_69 are also empty, but each new int[] {} makes its own object, so the four are never
     * the same reference.
     */
    public static final int[] ATTRS_4 = new int[] {};

    /**
     * Shares its first two values with ATTRS_1, and five of its six values overall (2130968648,
     * 2130968655, 2130969008, 2130969413 and 2130969513); only 2130968765 is not in ATTRS_1. The
     * shared values sit at different positions, for instance 2130969413 at index 4 here and 26 in
     * ATTRS_1.
     */
    public static final int[] ATTRS_5 = new int[] { 2130968648, 2130968655, 2130968765, 2130969008, 2130969413, 2130969513 };

    /**
     * Two entries, so only positions 0 and 1 are valid; every index constant above 1 would overrun
     * it.
     */
    public static final int[] ATTRS_6 = new int[] { 2130968941, 2130969048 };

    /**
     * Eight entries (positions 0 to 7). Its first value, 16842994, also sits at position 1 in both
     * ATTRS_138 and ATTRS_155.
     */
    public static final int[] ATTRS_7 = new int[] { 16842994, 2130968703, 2130968704, 2130969163, 2130969164, 2130969246, 2130969373,
            2130969375 };

    /**
     * Same six values, in the same order, as ATTRS_133, yet a separate array object. The two
     * compare unequal with == and equal with java.util.Arrays.equals, and writing an element of
     * one leaves the other unchanged.
     */
    public static final int[] ATTRS_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * 16843161 is at index 1 here but at index 0 in ATTRS_10 and ATTRS_134, so a position found in
     * one of these arrays cannot be reused in the others.
     */
    public static final int[] ATTRS_9 = new int[] { 16842960, 16843161 };

    public static final int[] ATTRS_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };

    /**
     * Eight entries. Its first value, 16842964, also opens ATTRS_82, ATTRS_106 and ATTRS_152.
     * 2130968922, at position 3 here, recurs in ATTRS_1, ATTRS_21, ATTRS_22 and ATTRS_50, among
     * others, each time at its own position.
     */
    public static final int[] ATTRS_11 = new int[] { 16842964, 16843919, 16844096, 2130968922, 2130968942, 2130969153, 2130969154,
            2130969404 };

    /**
     * Four entries with a gap. 2130969400 is not here (it is position 9 of ATTRS_86), so
     * 2130969401 and 2130969402 sit at 2 and 3. Adding the missing value in order would move them
     * to 3 and 4 and change what index 2 reads.
     */
    public static final int[] ATTRS_12 = new int[] { 2130969398, 2130969399, 2130969401, 2130969402 };

    public static final int[] ATTRS_13 = new int[] { 2130969150, 2130969151 };

    public static final int[] ATTRS_14 = new int[] { 16843033, 2130969389, 2130969501, 2130969502 };

    /**
     * Holds 2130969497 to 2130969499 after 16843074. The nearby values 2130969501 and 2130969502
     * are the last two entries of ATTRS_14 instead. 16843074 itself recurs at position 2 in
     * ATTRS_136.
     */
    public static final int[] ATTRS_15 = new int[] { 16843074, 2130969497, 2130969498, 2130969499 };

    /**
     * Seven entries. Positions 1 to 4 hold the consecutive values 16843117 to 16843120, so within
     * that run position p reads 16843116 + p.
     */
    public static final int[] ATTRS_16 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * 21 entries, positions 0 to 20. Its values 2130968988, 2130968998, 2130969453 and 2130969481
     * sit at 15, 16, 19 and 20 here, and the same four close ATTRS_140 at 12 to 15. It also begins
     * with 16842804, as do ATTRS_16, ATTRS_29, ATTRS_92, ATTRS_143 and ATTRS_146.
     */
    public static final int[] ATTRS_17 = new int[] { 16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968906,
            2130968907, 2130968908, 2130968909, 2130968911, 2130968912, 2130968913, 2130968914, 2130968966, 2130968988,
            2130968998, 2130969085, 2130969156, 2130969453, 2130969481 };

    /**
     * 125 entries, positions 0 to 124: the longest array and the only one that index values from
     * 112 up fit. Its early run skips 2130968593, so position 14 holds 2130968592 and 15 holds
     * 2130968594. Inserting a value before a given slot shifts every later entry up by one, so an
     * index such as 112, which now reads 2130969517, would silently read 2130969516 instead.
     */
    public static final int[] ATTRS_18 = new int[] { 16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968617,
            2130968618, 2130968619, 2130968620, 2130968640, 2130968678, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968706, 2130968707, 2130968719, 2130968728, 2130968774, 2130968775, 2130968776, 2130968777,
            2130968778, 2130968779, 2130968780, 2130968787, 2130968788, 2130968795, 2130968820, 2130968893, 2130968894,
            2130968895, 2130968898, 2130968900, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130969021,
            2130969036, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969279, 2130969280, 2130969281, 2130969304,
            2130969306, 2130969316, 2130969318, 2130969319, 2130969320, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969386, 2130969387, 2130969420, 2130969464, 2130969466, 2130969467, 2130969468, 2130969470, 2130969471,
            2130969472, 2130969473, 2130969476, 2130969477, 2130969515, 2130969516, 2130969517, 2130969518, 2130969570,
            2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594,
            2130969595 };

    /**
     * Seven entries, so indices 0 to 6 are in range and any constant of 7 or more overruns it.
     */
    public static final int[] ATTRS_19 = new int[] { 2130968649, 2130968659, 2130968661, 2130969023, 2130969207, 2130969255, 2130969569 };

    /**
     * Nine entries. 2130969525 at position 6 is position 18 in ATTRS_126, and 2130969528 and
     * 2130969530 follow it here at 7 and 8.
     */
    public static final int[] ATTRS_20 = new int[] { 16843065, 2130969013, 2130969041, 2130969216, 2130969366, 2130969368, 2130969525,
            2130969528, 2130969530 };

    /**
     * 11 entries. 2130968954 to 2130968958 are consecutive at positions 2 to 6, after the two
     * values it shares with ATTRS_22.
     */
    public static final int[] ATTRS_21 = new int[] { 2130968657, 2130968922, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130969016, 2130969267, 2130969269, 2130969270 };

    /**
     * Opens with the same two values as ATTRS_21 but diverges at position 2 (2130969055 here,
     * 2130968954 there). It shares 2130969214 with ATTRS_106, at position 11 here and 20 there.
     */
    public static final int[] ATTRS_22 = new int[] { 2130968657, 2130968922, 2130969055, 2130969058, 2130969060, 2130969061, 2130969064,
            2130969076, 2130969077, 2130969078, 2130969084, 2130969214 };

    /**
     * 13 entries. 2130968668 to 2130968672 run consecutively at positions 2 to 6, and its last two
     * entries, at 11 and 12, are the whole of ATTRS_90, where they sit at 0 and 1.
     */
    public static final int[] ATTRS_23 = new int[] { 16843840, 2130968657, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672,
            2130968674, 2130968675, 2130968676, 2130969003, 2130969361, 2130969364 };

    public static final int[] ATTRS_24 = new int[] { 2130968768, 2130968943 };

    /**
     * Seven values with gaps between them. For instance 2130968633 and 2130968637, absent here,
     * are the first two entries of ATTRS_49.
     */
    public static final int[] ATTRS_25 = new int[] { 2130968626, 2130968632, 2130968634, 2130968635, 2130968636, 2130968638, 2130968695 };

    /**
     * A single value; only index 0 is in range.
     */
    public static final int[] ATTRS_26 = new int[] { 2130968621 };

    public static final int[] ATTRS_27 = new int[] { 2130969047, 2130969247 };

    /**
     * 13 entries opening with ATTRS_3's single value. It shares five values with ATTRS_124
     * (2130968811, 2130968812, 2130968814, 2130968815 and 2130968817) but not 2130968813 or
     * 2130968816. Those five therefore sit at positions 8 to 12 here and at 0, 1, 3, 4 and 6 in
     * ATTRS_124.
     */
    public static final int[] ATTRS_28 = new int[] { 16843071, 16843072, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715,
            2130968716, 2130968811, 2130968812, 2130968814, 2130968815, 2130968817 };

    /**
     * 42 entries, positions 0 to 41. Its 2130969361 and 2130969364 sit at 37 and 38. It shares
     * 16843237, 2130968722 and 2130968726 with ATTRS_86, at positions 6, 7 and 9 here against 0, 2
     * and 5 there.
     */
    public static final int[] ATTRS_29 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968722,
            2130968723, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735,
            2130968736, 2130968737, 2130968738, 2130968739, 2130968744, 2130968745, 2130968746, 2130968748, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968933, 2130969014, 2130969026,
            2130969030, 2130969327, 2130969361, 2130969364, 2130969370, 2130969478, 2130969482 };

    /**
     * Seven entries. Two of them, 2130969352 and 2130969377, are also in ATTRS_83, at positions 4
     * and 6 here but 1 and 2 there.
     */
    public static final int[] ATTRS_30 = new int[] { 2130968721, 2130968740, 2130968741, 2130968742, 2130969352, 2130969376, 2130969377 };

    /**
     * Skips 2130969043, which is the second entry of ATTRS_76. Adding it here in order would push
     * 2130969044 and 2130969045 to positions 2 and 3.
     */
    public static final int[] ATTRS_31 = new int[] { 2130969042, 2130969044, 2130969045 };

    public static final int[] ATTRS_32 = new int[] { 2130968754, 2130968757 };

    public static final int[] ATTRS_33 = new int[] { 2130968755, 2130969199, 2130969353 };

    /**
     * 17 entries, positions 0 to 16. 2130968945 to 2130968951 run consecutively at positions 3 to
     * 9, so in that stretch position p reads 2130968942 + p.
     */
    public static final int[] ATTRS_34 = new int[] { 2130968770, 2130968771, 2130968818, 2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968951, 2130969210, 2130969332, 2130969334, 2130969405, 2130969503, 2130969504,
            2130969514 };

    public static final int[] ATTRS_35 = new int[] { 2130969094, 2130969095 };

    /**
     * Three entries. Its first value, 16843173, is also the first of ATTRS_62, and its second,
     * 16843551, opens ATTRS_65, ATTRS_66 and ATTRS_71.
     */
    public static final int[] ATTRS_36 = new int[] { 16843173, 16843551, 2130968622 };

    /**
     * Four entries. 2130968708 at position 2 is also the first entry of ATTRS_87 and ATTRS_88.
     */
    public static final int[] ATTRS_37 = new int[] { 16843015, 2130968701, 2130968708, 2130968709 };

    /**
     * 110 entries, positions 0 to 109. ATTRS_41 holds the same values plus 16843189, 16843190 and
     * 2130968892, and minus the last one here, 2130969572. The two therefore agree only at
     * positions 0 to 12: at 13 this array reads 16843551 and ATTRS_41 reads 16843189. Every entry
     * of ATTRS_114 also appears here.
     */
    public static final int[] ATTRS_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627,
            2130968663, 2130968664, 2130968665, 2130968718, 2130968800, 2130968801, 2130968905, 2130968968, 2130968969,
            2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969229, 2130969230, 2130969290, 2130969298, 2130969535, 2130969537,
            2130969572 };

    /**
     * 91 entries, positions 0 to 90. It shares a long stretch with ATTRS_38 and ATTRS_41 but
     * starts with a different run (16842965 to 16842969). It also holds 2130969088 and 2130969149,
     * which neither of those arrays contains.
     */
    public static final int[] ATTRS_39 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968663, 2130968664, 2130968665, 2130968718,
            2130968797, 2130968800, 2130968801, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982, 2130968983,
            2130968984, 2130968985, 2130968986, 2130969088, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
            2130969149 };

    public static final int[] ATTRS_40 = new int[] { 2130968803, 2130969302 };

    /**
     * 112 entries, positions 0 to 111, second only to ATTRS_18, and indices 110 and 111 fit only
     * these two arrays. Apart from the three entries it adds and the one it drops, its values
     * follow ATTRS_38 in the same order, shifted by up to three positions.
     */
    public static final int[] ATTRS_41 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968627, 2130968663, 2130968664, 2130968665, 2130968718, 2130968800, 2130968801, 2130968892,
            2130968905, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
            2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968986, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969229, 2130969230, 2130969290,
            2130969298, 2130969535, 2130969537 };

    public static final int[] ATTRS_42 = new int[] { 2130969081, 2130969403 };

    /**
     * Seven entries: the single value of ATTRS_2 at position 0, then six larger values.
     */
    public static final int[] ATTRS_43 = new int[] { 16842931, 2130969091, 2130969092, 2130969093, 2130969138, 2130969147, 2130969148 };

    /**
     * 32 consecutive values, 2130968839 to 2130968870, so position p reads 2130968839 + p and the
     * last valid index is 31. For example, index 24 reads 2130968863.
     */
    public static final int[] ATTRS_44 = new int[] { 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845,
            2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863,
            2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870 };

    /**
     * Nine entries: 2130968639, then 2130968874 to 2130968882 without 2130968880, which is
     * position 9 of ATTRS_1.
     */
    public static final int[] ATTRS_45 = new int[] { 2130968639, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879,
            2130968881, 2130968882 };

    /**
     * Three entries. 2130968996, which lies between its first two values, is at position 6 of
     * ATTRS_56 instead.
     */
    public static final int[] ATTRS_46 = new int[] { 2130968995, 2130968997, 2130969152 };

    public static final int[] ATTRS_47 = new int[] { 2130968614, 2130968615, 2130969037, 2130969038, 2130969049, 2130969534 };

    /**
     * Eight entries. 2130969341 to 2130969343 are consecutive at positions 2 to 4.
     */
    public static final int[] ATTRS_48 = new int[] { 2130968901, 2130969256, 2130969341, 2130969342, 2130969343, 2130969383, 2130969556,
            2130969557 };

    public static final int[] ATTRS_49 = new int[] { 2130968633, 2130968637, 2130968662, 2130968773, 2130968910, 2130969002, 2130969385,
            2130969485 };

    /**
     * Six entries, from 2130968769 to 2130969374. 2130969370 at position 4 is also found in
     * ATTRS_29 and ATTRS_52.
     */
    public static final int[] ATTRS_50 = new int[] { 2130968769, 2130968922, 2130968952, 2130969014, 2130969370, 2130969374 };

    /**
     * Two entries. ATTRS_53 holds only the first of them, so position 1 is valid here but not
     * there.
     */
    public static final int[] ATTRS_51 = new int[] { 2130968666, 2130968667 };

    /**
     * 17 entries, positions 0 to 16. Like ATTRS_126 and ATTRS_142 it begins with 16842766, so
     * position 0 reads the same value in all three, but their later positions differ.
     */
    public static final int[] ATTRS_52 = new int[] { 16842766, 2130968657, 2130968658, 2130968677, 2130968922, 2130968933, 2130968959,
            2130968960, 2130969014, 2130969024, 2130969209, 2130969311, 2130969327, 2130969361, 2130969364, 2130969370,
            2130969566 };

    public static final int[] ATTRS_53 = new int[] { 2130968666 };

    public static final int[] ATTRS_54 = new int[] { 2130969072, 2130969157 };

    /**
     * Six consecutive values, so position p reads 2130968989 + p; for p = 5 that is 2130968994.
     */
    public static final int[] ATTRS_55 = new int[] { 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994 };

    /**
     * Ten entries: five values below 17,000,000 first, then five larger ones, ending with
     * 2130969542 at position 9.
     */
    public static final int[] ATTRS_56 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968987, 2130968996,
            2130968998, 2130968999, 2130969542 };

    public static final int[] ATTRS_57 = new int[] { 16843017, 16843264, 2130969000 };

    public static final int[] ATTRS_58 = new int[] { 16842755, 16842960, 16842961 };

    /**
     * ATTRS_58 without its middle entry, which moves 16842961 from position 2 there to position 1
     * here. Index 2 is valid in ATTRS_58 but overruns this array.
     */
    public static final int[] ATTRS_59 = new int[] { 16842755, 16842961 };

    /**
     * A single entry; 0 is the only index in range.
     */
    public static final int[] ATTRS_60 = new int[] { 16842828 };

    /**
     * 12 entries: eight between 16843165 and 16843275, then the consecutive run 16844048 to
     * 16844051 at positions 8 to 11.
     */
    public static final int[] ATTRS_61 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051 };

    public static final int[] ATTRS_62 = new int[] { 16843173, 16844052 };

    /**
     * Nine entries. 2130969328 to 2130969330 are consecutive at positions 5 to 7, and position 8
     * holds 2130969580.
     */
    public static final int[] ATTRS_63 = new int[] { 2130968625, 2130968694, 2130968819, 2130968871, 2130969265, 2130969328, 2130969329,
            2130969330, 2130969580 };

    /**
     * Exactly the last three entries of ATTRS_21, in the same order, so position p here matches
     * position p + 8 there.
     */
    public static final int[] ATTRS_64 = new int[] { 2130969267, 2130969269, 2130969270 };

    /**
     * 18 entries: 16843551 to 16843560 at positions 0 to 9, then 16843770, 16843840 and six larger
     * values. ATTRS_148 repeats positions 1 to 11 of this array, each one place earlier.
     */
    public static final int[] ATTRS_65 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968873, 2130969001, 2130969229, 2130969231, 2130969535,
            2130969537 };

    /**
     * 20 entries. It drops 16843552 and 16843553 from the run that opens ATTRS_65, so from
     * position 1 on its shared values sit two places earlier than there. Its last four entries are
     * 2130969582 to 2130969585.
     */
    public static final int[] ATTRS_66 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968873, 2130969001, 2130969229, 2130969231, 2130969535, 2130969537, 2130969582,
            2130969583, 2130969584, 2130969585 };

    /**
     * Empty like ATTRS_4. Its length is 0, so code that checks the length before indexing reads
     * nothing, and code that indexes it directly throws.
     */
    public static final int[] ATTRS_67 = new int[] {};

    public static final int[] ATTRS_68 = new int[] {};

    /**
     * The third empty array in a row. Because ATTRS_67, ATTRS_68 and ATTRS_69 are separate
     * objects, they compare unequal with ==, though java.util.Arrays.equals finds them equal.
     */
    public static final int[] ATTRS_69 = new int[] {};

    /**
     * 12 entries. 2130969293 to 2130969296 are consecutive at positions 6 to 9, and 2130969001
     * sits at position 2.
     */
    public static final int[] ATTRS_70 = new int[] { 2130968873, 2130968905, 2130969001, 2130969079, 2130969231, 2130969290, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969378, 2130969535 };

    /**
     * Same first 16 entries as ATTRS_66, then 2130969581 to 2130969584 where ATTRS_66 has
     * 2130969582 to 2130969585. Each of the last four positions therefore reads a value one lower
     * here.
     */
    public static final int[] ATTRS_71 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968873, 2130969001, 2130969229, 2130969231, 2130969535, 2130969537, 2130969581,
            2130969582, 2130969583, 2130969584 };

    /**
     * Ten entries. 2130969001 is at position 0 here, but at 2 in ATTRS_70, 11 in ATTRS_66 and
     * ATTRS_71, and 13 in ATTRS_65. The missing values 2130969259 and 2130969262 make up
     * ATTRS_102.
     */
    public static final int[] ATTRS_72 = new int[] { 2130969001, 2130969231, 2130969232, 2130969233, 2130969258, 2130969260, 2130969261,
            2130969539, 2130969540, 2130969541 };

    /**
     * 68 entries, positions 0 to 67. It carries much of the run from 2130969096 to 2130969146
     * found in ATTRS_38, ATTRS_39 and ATTRS_41 but skips 2130969127, which those arrays hold.
     */
    public static final int[] ATTRS_73 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968663, 2130968664, 2130968665, 2130968718, 2130968800, 2130968801, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969208, 2130969212, 2130969215, 2130969219 };

    /**
     * Nine entries. It starts with 16842927 like ATTRS_145, and its second value, 16842948, is the
     * single entry of ATTRS_153.
     */
    public static final int[] ATTRS_74 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968897, 2130968899,
            2130969213, 2130969369 };

    /**
     * Four entries, so 3 is its last position. 16842996 and 16842997 at positions 1 and 2 also
     * appear in ATTRS_38 at 3 and 4.
     */
    public static final int[] ATTRS_75 = new int[] { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] ATTRS_76 = new int[] { 2130969039, 2130969043 };

    public static final int[] ATTRS_77 = new int[] { 16843436, 16843437 };

    public static final int[] ATTRS_78 = new int[] { 2130968749, 2130969034, 2130969035 };

    /**
     * Four consecutive values, 2130968650 to 2130968653, at positions 0 to 3.
     */
    public static final int[] ATTRS_79 = new int[] { 2130968650, 2130968651, 2130968652, 2130968653 };

    /**
     * Five consecutive values, so position p reads 2130969176 + p and 4 is the last valid index.
     */
    public static final int[] ATTRS_80 = new int[] { 2130969176, 2130969177, 2130969178, 2130969179, 2130969180 };

    /**
     * A single entry; its value recurs at position 2 of ATTRS_121.
     */
    public static final int[] ATTRS_81 = new int[] { 16843296 };

    /**
     * 21 entries, positions 0 to 20. 16843191 to 16843194 sit at 1 to 4 here and at 0 to 3 in
     * ATTRS_85, so each shared value is one position lower there. It also holds 2130968827, the
     * value missing from ATTRS_123's run, at position 8.
     */
    public static final int[] ATTRS_82 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658,
            2130968827, 2130968922, 2130969025, 2130969027, 2130969028, 2130969029, 2130969031, 2130969032, 2130969327,
            2130969361, 2130969364, 2130969406, 2130969407 };

    public static final int[] ATTRS_83 = new int[] { 2130968720, 2130969352, 2130969377 };

    /**
     * Ten entries. Positions 1 to 4 hold 2130968883 to 2130968886, and positions 7 to 9 hold
     * 2130969596 to 2130969598.
     */
    public static final int[] ATTRS_84 = new int[] { 16843277, 2130968883, 2130968884, 2130968885, 2130968886, 2130969254, 2130969317,
            2130969596, 2130969597, 2130969598 };

    /**
     * Ten entries. 2130969065, 2130969066 and 2130969078, at positions 5, 6 and 9, are also in
     * ATTRS_106, at 11, 12 and 19.
     */
    public static final int[] ATTRS_85 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969056, 2130969065, 2130969066,
            2130969073, 2130969074, 2130969078 };

    /**
     * 12 entries ending in 2130969361, 2130969364, 2130969406 and 2130969407, the same four values
     * that close ATTRS_82 and ATTRS_124. Here they fill positions 7, 8, 10 and 11, because
     * 2130969400 sits between them at 9.
     */
    public static final int[] ATTRS_86 = new int[] { 16843237, 2130968713, 2130968722, 2130968724, 2130968725, 2130968726, 2130969327,
            2130969361, 2130969364, 2130969400, 2130969406, 2130969407 };

    public static final int[] ATTRS_87 = new int[] { 2130968708, 2130969567 };

    /**
     * Identical in content and order to ATTRS_87 but a distinct array. Positions 0 and 1 read the
     * same values in both, while the two references never compare equal with ==.
     */
    public static final int[] ATTRS_88 = new int[] { 2130968708, 2130969567 };

    /**
     * Nine entries from 2130969236 to 2130969245, with 2130969240 left out. That value and
     * 2130969235 make up ATTRS_147, so between them the two arrays hold each value from 2130969235
     * to 2130969245 exactly once.
     */
    public static final int[] ATTRS_89 = new int[] { 2130969236, 2130969237, 2130969238, 2130969239, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245 };

    /**
     * Two adjacent entries, both found in larger arrays such as ATTRS_23, ATTRS_29, ATTRS_52,
     * ATTRS_82, ATTRS_86, ATTRS_106, ATTRS_124 and ATTRS_142. In each they stay adjacent but sit
     * at a different pair of positions, for example 37 and 38 in ATTRS_29.
     */
    public static final int[] ATTRS_90 = new int[] { 2130969361, 2130969364 };

    public static final int[] ATTRS_91 = new int[] { 16843958, 16844159, 2130969156 };

    /**
     * Differs from ATTRS_91 only at position 0 (16842804 here, 16843958 there); positions 1 and 2
     * read the same values in both.
     */
    public static final int[] ATTRS_92 = new int[] { 16842804, 16844159, 2130969156 };

    public static final int[] ATTRS_93 = new int[] { 2130968756, 2130969080 };

    public static final int[] ATTRS_94 = new int[] { 2130969250 };

    public static final int[] ATTRS_95 = new int[] { 2130969284 };

    /**
     * Six entries. ATTRS_97 holds five of them, but 16843232 at position 5 is not among them, so
     * index 5 reads 16843232 here and 16843230 in ATTRS_97.
     */
    public static final int[] ATTRS_96 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    /**
     * 23 entries, positions 0 to 22. It holds 2130968593, the value that ATTRS_18's early run
     * skips between 2130968592 and 2130968594.
     */
    public static final int[] ATTRS_97 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968611, 2130968613, 2130968624,
            2130968804, 2130969031, 2130969032, 2130969257, 2130969367, 2130969520 };

    /**
     * Nine entries. 16843052 to 16843057 are consecutive at positions 1 to 6, and 16842926 at
     * position 0 is also position 1 of ATTRS_18.
     */
    public static final int[] ATTRS_98 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969310,
            2130969408 };

    /**
     * Six consecutive values; position p reads 2130969220 + p.
     */
    public static final int[] ATTRS_99 = new int[] { 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225 };

    public static final int[] ATTRS_100 = new int[] { 2130969292 };

    public static final int[] ATTRS_101 = new int[] { 2130968627, 2130968905, 2130969228, 2130969230, 2130969290, 2130969535 };

    public static final int[] ATTRS_102 = new int[] { 2130969259, 2130969262 };

    public static final int[] ATTRS_103 = new int[] { 2130968630, 2130968872, 2130969088, 2130969226, 2130969229, 2130969371 };

    public static final int[] ATTRS_104 = new int[] { 2130968887, 2130969089 };

    public static final int[] ATTRS_105 = new int[] { 2130969450, 2130969451, 2130969452 };

    /**
     * 23 entries, positions 0 to 22. 2130969065 to 2130969071 are consecutive at 11 to 17, and the
     * array ends at 21 and 22 with the same two values as ATTRS_90.
     */
    public static final int[] ATTRS_106 = new int[] { 16842964, 16842973, 16843039, 2130968922, 2130969007, 2130969055, 2130969057,
            2130969059, 2130969060, 2130969061, 2130969062, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
            2130969070, 2130969071, 2130969075, 2130969078, 2130969214, 2130969361, 2130969364 };

    /**
     * Two entries. The next two consecutive values, 2130968578 and 2130968579, form ATTRS_144.
     */
    public static final int[] ATTRS_107 = new int[] { 2130968576, 2130968577 };

    public static final int[] ATTRS_108 = new int[] { 2130968753, 2130969449 };

    /**
     * 12 entries. The first three are the consecutive 2130968902 to 2130968904, and the last three
     * are 2130969521 to 2130969523.
     */
    public static final int[] ATTRS_109 = new int[] { 2130968902, 2130968903, 2130968904, 2130969155, 2130969204, 2130969211, 2130969234,
            2130969253, 2130969263, 2130969521, 2130969522, 2130969523 };

    /**
     * 22 entries in consecutive runs: 2130969273 to 2130969276 at 0 to 3, 2130969344 to 2130969351
     * at 4 to 11, 2130969360 at 12, 2130969558 to 2130969565 at 13 to 20, and 2130969571 at 21.
     */
    public static final int[] ATTRS_110 = new int[] { 2130969273, 2130969274, 2130969275, 2130969276, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969360, 2130969558, 2130969559, 2130969560,
            2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969571 };

    public static final int[] ATTRS_111 = new int[] { 2130968623, 2130968752, 2130969050, 2130969282, 2130969283 };

    /**
     * Three entries. 16843126 at position 0 is at position 1 of ATTRS_131.
     */
    public static final int[] ATTRS_112 = new int[] { 16843126, 16843465, 2130969264 };

    public static final int[] ATTRS_113 = new int[] { 2130969397 };

    /**
     * Five entries, each of which also appears in ATTRS_38. 2130969572 is at position 4 here but
     * at 109 there, its last slot.
     */
    public static final int[] ATTRS_114 = new int[] { 16842972, 16843551, 2130969127, 2130969229, 2130969572 };

    /**
     * A single entry; the same value is position 1 of ATTRS_33.
     */
    public static final int[] ATTRS_115 = new int[] { 2130969199 };

    public static final int[] ATTRS_116 = new int[] { 2130969217, 2130969568 };

    /**
     * Two entries, 2130969266 and 2130969272. The values between them are spread over ATTRS_21
     * (2130969267, 2130969269, 2130969270) and ATTRS_151 (2130969268, 2130969271), each appearing
     * once among these three arrays.
     */
    public static final int[] ATTRS_117 = new int[] { 2130969266, 2130969272 };

    /**
     * 12 entries. 2130968961 to 2130968965 are consecutive at positions 3 to 7, and 16842948 at
     * position 0 is the single value of ATTRS_153.
     */
    public static final int[] ATTRS_118 = new int[] { 16842948, 16842987, 16842993, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130969090, 2130969326, 2130969384, 2130969390 };

    public static final int[] ATTRS_119 = new int[] { 2130969051 };

    public static final int[] ATTRS_120 = new int[] { 2130968673 };

    /**
     * 17 entries, positions 0 to 16. The first four are below 17,000,000, and 16843296, the single
     * value of ATTRS_81, is at position 2.
     */
    public static final int[] ATTRS_121 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968758, 2130968796, 2130968888,
            2130969004, 2130969033, 2130969087, 2130969314, 2130969315, 2130969335, 2130969336, 2130969409, 2130969417,
            2130969573 };

    /**
     * Six consecutive values, so position p reads 2130969354 + p.
     */
    public static final int[] ATTRS_122 = new int[] { 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359 };

    /**
     * Ten entries from 2130968822 to 2130968832, with 2130968827 left out. Positions 0 to 4 read
     * 2130968822 + p, and positions 5 to 9 read 2130968823 + p.
     */
    public static final int[] ATTRS_123 = new int[] { 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829,
            2130968830, 2130968831, 2130968832 };

    /**
     * 11 entries: 2130968811 to 2130968817, consecutive at 0 to 6, then the four values that also
     * close ATTRS_82 and ATTRS_86.
     */
    public static final int[] ATTRS_124 = new int[] { 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
            2130969361, 2130969364, 2130969406, 2130969407 };

    public static final int[] ATTRS_125 = new int[] { 2130968705, 2130968791, 2130969331 };

    /**
     * 22 entries. 2130969525 at position 18 is also position 6 of ATTRS_20, and 2130969486 to
     * 2130969490 are consecutive at 9 to 13.
     */
    public static final int[] ATTRS_126 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969005, 2130969006,
            2130969082, 2130969083, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969494, 2130969495,
            2130969496, 2130969500, 2130969525, 2130969526, 2130969527, 2130969529 };

    public static final int[] ATTRS_127 = new int[] { 2130968647, 2130969046, 2130969277, 2130969278 };

    /**
     * Twelve consecutive values; position p reads 2130969544 + p, so index 11 reads 2130969555.
     */
    public static final int[] ATTRS_128 = new int[] { 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
            2130969551, 2130969552, 2130969553, 2130969554, 2130969555 };

    public static final int[] ATTRS_129 = new int[] { 2130969380, 2130969381, 2130969382 };

    /**
     * Eight entries. 2130968657, 2130968658 and 2130968922 at positions 4 to 6 also appear, in the
     * same order, in ATTRS_82 at positions 6, 7 and 9.
     */
    public static final int[] ATTRS_130 = new int[] { 16843039, 2130968612, 2130968628, 2130968654, 2130968657, 2130968658, 2130968922,
            2130969205 };

    public static final int[] ATTRS_131 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969305 };

    /**
     * Two entries. 2130968802 at position 1 here is position 0 of ATTRS_150.
     */
    public static final int[] ATTRS_132 = new int[] { 16842960, 2130968802 };

    /**
     * Same contents as ATTRS_8 in a separate array object, so an index valid in one (0 to 5) reads
     * the same value in the other.
     */
    public static final int[] ATTRS_133 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * A single entry, equal to the first value of ATTRS_10 and the second of ATTRS_9.
     */
    public static final int[] ATTRS_134 = new int[] { 16843161 };

    public static final int[] ATTRS_135 = new int[] { 2130968889 };

    /**
     * 14 entries. 16843074 at position 2 is also the first entry of ATTRS_15.
     */
    public static final int[] ATTRS_136 = new int[] { 16843044, 16843045, 16843074, 2130969372, 2130969388, 2130969418, 2130969419,
            2130969421, 2130969491, 2130969492, 2130969493, 2130969524, 2130969531, 2130969532 };

    /**
     * A single entry; the same value is position 1 of both ATTRS_87 and ATTRS_88.
     */
    public static final int[] ATTRS_137 = new int[] { 2130969567 };

    public static final int[] ATTRS_138 = new int[] { 16842754, 16842994, 16843087 };

    /**
     * 26 entries: 2130969422 to 2130969444 at positions 0 to 22, then 2130969446 to 2130969448 at
     * 23 to 25. Position p therefore reads 2130969422 + p up to 22 and 2130969423 + p after it.
     */
    public static final int[] ATTRS_139 = new int[] { 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
            2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
            2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969446, 2130969447,
            2130969448 };

    /**
     * 16 entries. Its last four values are also in ATTRS_17, at positions 12 to 15 here and at 15,
     * 16, 19 and 20 there.
     */
    public static final int[] ATTRS_140 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130968988, 2130968998, 2130969453, 2130969481 };

    public static final int[] ATTRS_141 = new int[] { 2130969479 };

    /**
     * 63 entries, positions 0 to 62, ending in 2130969416. It starts with 16842766 like ATTRS_52
     * and ATTRS_126, and it holds the pair 2130969361 and 2130969364 at positions 53 and 54.
     */
    public static final int[] ATTRS_142 = new int[] { 16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968833, 2130968834,
            2130968835, 2130968836, 2130968837, 2130968838, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
            2130968930, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968944,
            2130969009, 2130969010, 2130969011, 2130969012, 2130969017, 2130969018, 2130969019, 2130969020, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969299, 2130969300, 2130969301, 2130969307, 2130969308,
            2130969309, 2130969361, 2130969364, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969414,
            2130969415, 2130969416 };

    public static final int[] ATTRS_143 = new int[] { 16842804, 2130968931, 2130968932 };

    public static final int[] ATTRS_144 = new int[] { 2130968578, 2130968579 };

    /**
     * 30 entries, positions 0 to 29. 2130968805 to 2130968810 appear here at positions 5 to 10 and
     * in ATTRS_1 at 3 to 8, an offset of two. 2130969505 to 2130969512 close the array at
     * positions 22 to 29.
     */
    public static final int[] ATTRS_145 = new int[] { 16842927, 16843072, 2130968702, 2130968766, 2130968767, 2130968805, 2130968806,
            2130968807, 2130968808, 2130968809, 2130968810, 2130969174, 2130969175, 2130969206, 2130969214, 2130969248,
            2130969249, 2130969305, 2130969410, 2130969411, 2130969412, 2130969503, 2130969505, 2130969506, 2130969507,
            2130969508, 2130969509, 2130969510, 2130969511, 2130969512 };

    /**
     * Seven entries. 16843071 and 16843072 at positions 3 and 4 are the first two entries of
     * ATTRS_28.
     */
    public static final int[] ATTRS_146 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657 };

    public static final int[] ATTRS_147 = new int[] { 2130969235, 2130969240 };

    /**
     * 11 entries equal to ATTRS_65's positions 1 to 11, so position p here reads what ATTRS_65
     * holds at p + 1.
     */
    public static final int[] ATTRS_148 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840 };

    /**
     * 11 entries. 2130968798 and 2130968799 are consecutive at positions 2 and 3, and 2130969290
     * at 7 also appears in ATTRS_38, ATTRS_41 and ATTRS_70.
     */
    public static final int[] ATTRS_149 = new int[] { 16842960, 2130968646, 2130968798, 2130968799, 2130968918, 2130969089, 2130969227,
            2130969290, 2130969391, 2130969533, 2130969536 };

    /**
     * Five entries: 2130968802, then the consecutive 2130969322 to 2130969325 at positions 1 to 4.
     */
    public static final int[] ATTRS_150 = new int[] { 2130968802, 2130969322, 2130969323, 2130969324, 2130969325 };

    /**
     * Five entries. 2130969268 and 2130969271 fill two of the gaps between ATTRS_21's values
     * 2130969267, 2130969269 and 2130969270.
     */
    public static final int[] ATTRS_151 = new int[] { 16842752, 16842970, 2130969268, 2130969271, 2130969483 };

    /**
     * Three entries. The first, 16842964, also opens ATTRS_11, ATTRS_82 and ATTRS_106.
     */
    public static final int[] ATTRS_152 = new int[] { 16842964, 2130968657, 2130968658 };

    public static final int[] ATTRS_153 = new int[] { 16842948 };

    /**
     * Six consecutive values; position p reads 2130969574 + p.
     */
    public static final int[] ATTRS_154 = new int[] { 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579 };

    public static final int[] ATTRS_155 = new int[] { 16842960, 16842994, 16842995 };

    public static final int[] ATTRS_156 = new int[] { 2130969054, 2130969086, 2130969543 };

    /**
     * With ATTRS_158 and ATTRS_159, it splits the values 2130969599 to 2130969608 so that each
     * lands in exactly one of the three arrays. This one holds 2130969599, 2130969600, 2130969602
     * and 2130969605.
     */
    public static final int[] ATTRS_157 = new int[] { 2130969599, 2130969600, 2130969602, 2130969605 };

    /**
     * Holds 2130969601, 2130969603 and 2130969606 to 2130969608 of that same span; its five
     * entries give it valid positions 0 to 4.
     */
    public static final int[] ATTRS_158 = new int[] { 2130969601, 2130969603, 2130969606, 2130969607, 2130969608 };

    /**
     * The last array, holding the one remaining value of the span, 2130969604; 0 is its only valid
     * position. The arrays are assigned in declaration order when the class initializes, and the
     * first read of any array field triggers that. Reading an index constant does not trigger it,
     * since its value is compiled into the reader.
     */
    public static final int[] ATTRS_159 = new int[] { 2130969604 };

    private ResourceIds() {
    }
}
