/*
 * Holds a fixed table of int constants whose names repeat their own values, for other code to
 * refer to by name. The constants are listed in no numeric order. The class has no state that
 * changes and no methods, so there is no call order to follow.
 */
package app.integrity;

/**
 * Being final, with only a private constructor, the class can't be subclassed or instantiated, so
 * the only use is static access such as ViewIds.resourceId2131362149.
 */
public final class ViewIds {

	/**
	 * This is the only constructor and it is private, which keeps the compiler from adding a
	 * public default one; nothing inside the class calls it either.
	 */
	private ViewIds() {
	}

	/**
	 * Each field is static final with a literal value, so it is a compile-time constant: javac
	 * copies the value into every class that reads it, and changing a value here has no effect on
	 * those classes until they are recompiled too. The same property lets these names be used as
	 * case labels in a switch on an int.
	 */
	public static final int resourceId2131362149 = 2131362149;

	/**
	 * Each name is built from the prefix resourceId plus its own value, so editing a value without
	 * renaming the field leaves a name that states a different number than the field holds.
	 */
	public static final int resourceId2131361954 = 2131361954;

	public static final int resourceId2131362093 = 2131362093;

	public static final int resourceId2131362303 = 2131362303;

	/**
	 * The fields are not sorted by value, so to find a given number, search for the full name
	 * rather than scanning for its position in the list.
	 */
	public static final int resourceId2131362043 = 2131362043;

	public static final int resourceId2131362105 = 2131362105;

	public static final int resourceId2131361926 = 2131361926;

	public static final int resourceId2131362075 = 2131362075;

	public static final int resourceId2131362329 = 2131362329;

	public static final int resourceId2131362442 = 2131362442;

	public static final int resourceId2131362373 = 2131362373;

	public static final int resourceId2131361801 = 2131361801;

	public static final int resourceId2131361858 = 2131361858;

	public static final int resourceId2131361984 = 2131361984;

	public static final int resourceId2131361906 = 2131361906;

	public static final int resourceId2131361951 = 2131361951;

	public static final int resourceId2131362091 = 2131362091;

	public static final int resourceId2131362182 = 2131362182;

	public static final int resourceId2131362040 = 2131362040;

	public static final int resourceId2131361928 = 2131361928;

	public static final int resourceId2131362401 = 2131362401;

	public static final int resourceId2131362375 = 2131362375;

	public static final int resourceId2131362024 = 2131362024;

	public static final int resourceId2131361986 = 2131361986;

	public static final int resourceId2131362210 = 2131362210;

	public static final int resourceId2131361886 = 2131361886;

	public static final int resourceId2131362139 = 2131362139;

	public static final int resourceId2131362399 = 2131362399;

	public static final int resourceId2131361818 = 2131361818;

	public static final int resourceId2131362441 = 2131362441;

	public static final int resourceId2131362162 = 2131362162;

	public static final int resourceId2131362293 = 2131362293;

	public static final int resourceId2131362022 = 2131362022;

	public static final int resourceId2131362217 = 2131362217;

	public static final int resourceId2131362116 = 2131362116;

	public static final int resourceId2131361903 = 2131361903;

	public static final int resourceId2131361948 = 2131361948;

	public static final int resourceId2131362340 = 2131362340;

	public static final int resourceId2131362179 = 2131362179;

	public static final int resourceId2131362384 = 2131362384;

	public static final int resourceId2131361869 = 2131361869;

	public static final int resourceId2131362001 = 2131362001;

	public static final int resourceId2131362108 = 2131362108;

	public static final int resourceId2131361891 = 2131361891;

	public static final int resourceId2131361934 = 2131361934;

	public static final int resourceId2131362407 = 2131362407;

	public static final int resourceId2131362081 = 2131362081;

	public static final int resourceId2131362332 = 2131362332;

	public static final int resourceId2131362449 = 2131362449;

	public static final int resourceId2131362167 = 2131362167;

	public static final int resourceId2131362377 = 2131362377;

	public static final int resourceId2131361803 = 2131361803;

	public static final int resourceId2131361863 = 2131361863;

	public static final int resourceId2131362029 = 2131362029;

	public static final int resourceId2131361990 = 2131361990;

	public static final int resourceId2131362352 = 2131362352;

	public static final int resourceId2131361961 = 2131361961;

	public static final int resourceId2131362397 = 2131362397;

	public static final int resourceId2131362071 = 2131362071;

	public static final int resourceId2131362228 = 2131362228;

	public static final int resourceId2131362437 = 2131362437;

	public static final int resourceId2131362127 = 2131362127;

	public static final int resourceId2131362371 = 2131362371;

	public static final int resourceId2131361855 = 2131361855;

	public static final int resourceId2131362019 = 2131362019;

	public static final int resourceId2131362219 = 2131362219;

	public static final int resourceId2131362363 = 2131362363;

	public static final int resourceId2131362119 = 2131362119;

	public static final int resourceId2131361907 = 2131361907;

	public static final int resourceId2131361952 = 2131361952;

	public static final int resourceId2131362415 = 2131362415;

	public static final int resourceId2131362239 = 2131362239;

	public static final int resourceId2131362343 = 2131362343;

	public static final int resourceId2131362183 = 2131362183;

	public static final int resourceId2131361810 = 2131361810;

	public static final int resourceId2131362041 = 2131362041;

	public static final int resourceId2131362004 = 2131362004;

	public static final int resourceId2131362220 = 2131362220;

	public static final int resourceId2131362364 = 2131362364;

	public static final int resourceId2131362120 = 2131362120;

	public static final int resourceId2131361908 = 2131361908;

	public static final int resourceId2131362318 = 2131362318;

	public static final int resourceId2131361953 = 2131361953;

	public static final int resourceId2131362278 = 2131362278;

	public static final int resourceId2131362416 = 2131362416;

	public static final int resourceId2131362092 = 2131362092;

	public static final int resourceId2131362240 = 2131362240;

	public static final int resourceId2131362344 = 2131362344;

	public static final int resourceId2131361824 = 2131361824;

	public static final int resourceId2131362184 = 2131362184;

	public static final int resourceId2131362060 = 2131362060;

	public static final int resourceId2131362387 = 2131362387;

	public static final int resourceId2131362268 = 2131362268;

	public static final int resourceId2131361811 = 2131361811;

	public static final int resourceId2131361872 = 2131361872;

	public static final int resourceId2131362042 = 2131362042;

	public static final int resourceId2131362005 = 2131362005;

	public static final int resourceId2131362244 = 2131362244;

	public static final int resourceId2131362195 = 2131362195;

	public static final int resourceId2131362098 = 2131362098;

	public static final int resourceId2131361877 = 2131361877;

	public static final int resourceId2131362305 = 2131362305;

	public static final int resourceId2131361916 = 2131361916;

	public static final int resourceId2131361827 = 2131361827;

	public static final int resourceId2131362270 = 2131362270;

	public static final int resourceId2131362066 = 2131362066;

	public static final int resourceId2131362419 = 2131362419;

	public static final int resourceId2131362322 = 2131362322;

	public static final int resourceId2131361812 = 2131361812;

	public static final int resourceId2131362431 = 2131362431;

	public static final int resourceId2131362153 = 2131362153;

	public static final int resourceId2131362047 = 2131362047;

	public static final int resourceId2131362367 = 2131362367;

	public static final int resourceId2131361838 = 2131361838;

	public static final int resourceId2131362260 = 2131362260;

	public static final int resourceId2131361797 = 2131361797;

	public static final int resourceId2131361849 = 2131361849;

	public static final int resourceId2131361974 = 2131361974;

	public static final int resourceId2131362107 = 2131362107;

	public static final int resourceId2131361890 = 2131361890;

	public static final int resourceId2131361933 = 2131361933;

	public static final int resourceId2131361833 = 2131361833;

	public static final int resourceId2131362405 = 2131362405;

	public static final int resourceId2131362079 = 2131362079;

	public static final int resourceId2131362331 = 2131362331;

	public static final int resourceId2131362447 = 2131362447;

	public static final int resourceId2131362166 = 2131362166;

	public static final int resourceId2131361861 = 2131361861;

	public static final int resourceId2131362027 = 2131362027;

	public static final int resourceId2131361989 = 2131361989;

	public static final int resourceId2131361879 = 2131361879;

	public static final int resourceId2131361918 = 2131361918;

	public static final int resourceId2131362155 = 2131362155;

	public static final int resourceId2131361976 = 2131361976;

	public static final int resourceId2131361896 = 2131361896;

	public static final int resourceId2131361939 = 2131361939;

	public static final int resourceId2131362085 = 2131362085;

	public static final int resourceId2131362172 = 2131362172;

	public static final int resourceId2131362249 = 2131362249;

	public static final int resourceId2131361924 = 2131361924;

	public static final int resourceId2131362398 = 2131362398;

	public static final int resourceId2131362072 = 2131362072;

	public static final int resourceId2131362283 = 2131362283;

	public static final int resourceId2131361816 = 2131361816;

	public static final int resourceId2131362438 = 2131362438;

	public static final int resourceId2131361856 = 2131361856;

	public static final int resourceId2131362020 = 2131362020;

	public static final int resourceId2131361910 = 2131361910;

	public static final int resourceId2131362388 = 2131362388;

	public static final int resourceId2131362062 = 2131362062;

	public static final int resourceId2131361792 = 2131361792;

	public static final int resourceId2131361846 = 2131361846;

	public static final int resourceId2131362008 = 2131362008;

	public static final int resourceId2131361968 = 2131361968;

	public static final int resourceId2131362206 = 2131362206;

	public static final int resourceId2131362245 = 2131362245;

	public static final int resourceId2131362196 = 2131362196;

	public static final int resourceId2131362348 = 2131362348;

	public static final int resourceId2131362099 = 2131362099;

	public static final int resourceId2131361878 = 2131361878;

	public static final int resourceId2131362306 = 2131362306;

	public static final int resourceId2131361957 = 2131361957;

	public static final int resourceId2131362136 = 2131362136;

	public static final int resourceId2131361917 = 2131361917;

	public static final int resourceId2131361828 = 2131361828;

	public static final int resourceId2131362392 = 2131362392;

	public static final int resourceId2131362067 = 2131362067;

	public static final int resourceId2131362281 = 2131362281;

	public static final int resourceId2131362420 = 2131362420;

	public static final int resourceId2131362224 = 2131362224;

	public static final int resourceId2131362323 = 2131362323;

	public static final int resourceId2131361813 = 2131361813;

	public static final int resourceId2131362432 = 2131362432;

	public static final int resourceId2131362154 = 2131362154;

	public static final int resourceId2131362048 = 2131362048;

	public static final int resourceId2131362123 = 2131362123;

	public static final int resourceId2131362368 = 2131362368;

	public static final int resourceId2131362290 = 2131362290;

	public static final int resourceId2131361839 = 2131361839;

	public static final int resourceId2131362186 = 2131362186;

	public static final int resourceId2131361798 = 2131361798;

	public static final int resourceId2131361850 = 2131361850;

	public static final int resourceId2131362014 = 2131362014;

	public static final int resourceId2131361975 = 2131361975;

	public static final int resourceId2131361875 = 2131361875;

	public static final int resourceId2131361913 = 2131361913;

	public static final int resourceId2131362151 = 2131362151;

	public static final int resourceId2131362011 = 2131362011;

	public static final int resourceId2131361971 = 2131361971;

	public static final int resourceId2131362095 = 2131362095;

	public static final int resourceId2131362045 = 2131362045;

	public static final int resourceId2131362007 = 2131362007;

	public static final int resourceId2131362354 = 2131362354;

	public static final int resourceId2131361889 = 2131361889;

	public static final int resourceId2131362311 = 2131362311;

	public static final int resourceId2131361930 = 2131361930;

	public static final int resourceId2131362403 = 2131362403;

	public static final int resourceId2131362230 = 2131362230;

	public static final int resourceId2131362445 = 2131362445;

	public static final int resourceId2131362165 = 2131362165;

	public static final int resourceId2131362053 = 2131362053;

	public static final int resourceId2131361988 = 2131361988;

	public static final int resourceId2131362213 = 2131362213;

	public static final int resourceId2131362253 = 2131362253;

	public static final int resourceId2131362200 = 2131362200;

	public static final int resourceId2131362358 = 2131362358;

	public static final int resourceId2131362143 = 2131362143;

	public static final int resourceId2131361941 = 2131361941;

	public static final int resourceId2131362087 = 2131362087;

	public static final int resourceId2131362285 = 2131362285;

	public static final int resourceId2131362424 = 2131362424;

	public static final int resourceId2131362234 = 2131362234;

	public static final int resourceId2131362297 = 2131362297;

	public static final int resourceId2131361806 = 2131361806;

	public static final int resourceId2131362033 = 2131362033;

	public static final int resourceId2131361994 = 2131361994;

	public static final int resourceId2131362257 = 2131362257;

	public static final int resourceId2131362117 = 2131362117;

	public static final int resourceId2131361904 = 2131361904;

	public static final int resourceId2131362317 = 2131362317;

	public static final int resourceId2131361965 = 2131361965;

	public static final int resourceId2131362147 = 2131362147;

	public static final int resourceId2131361949 = 2131361949;

	public static final int resourceId2131361836 = 2131361836;

	public static final int resourceId2131362413 = 2131362413;

	public static final int resourceId2131362090 = 2131362090;

	public static final int resourceId2131362341 = 2131362341;

	public static final int resourceId2131362180 = 2131362180;

	public static final int resourceId2131362059 = 2131362059;

	public static final int resourceId2131362131 = 2131362131;

	public static final int resourceId2131362385 = 2131362385;

	public static final int resourceId2131362301 = 2131362301;

	public static final int resourceId2131361808 = 2131361808;

	public static final int resourceId2131361870 = 2131361870;

	public static final int resourceId2131362038 = 2131362038;

	public static final int resourceId2131362002 = 2131362002;

	public static final int resourceId2131362252 = 2131362252;

	public static final int resourceId2131362356 = 2131362356;

	public static final int resourceId2131362109 = 2131362109;

	public static final int resourceId2131361893 = 2131361893;

	public static final int resourceId2131362312 = 2131362312;

	public static final int resourceId2131362141 = 2131362141;

	public static final int resourceId2131361936 = 2131361936;

	public static final int resourceId2131362232 = 2131362232;

	public static final int resourceId2131362333 = 2131362333;

	public static final int resourceId2131362450 = 2131362450;

	public static final int resourceId2131362169 = 2131362169;

	public static final int resourceId2131362054 = 2131362054;

	public static final int resourceId2131362295 = 2131362295;

	public static final int resourceId2131361991 = 2131361991;

	public static final int resourceId2131362209 = 2131362209;

	public static final int resourceId2131362248 = 2131362248;

	public static final int resourceId2131362198 = 2131362198;

	public static final int resourceId2131362351 = 2131362351;

	public static final int resourceId2131362103 = 2131362103;

	public static final int resourceId2131361883 = 2131361883;

	public static final int resourceId2131361960 = 2131361960;

	public static final int resourceId2131362138 = 2131362138;

	public static final int resourceId2131361922 = 2131361922;

	public static final int resourceId2131361831 = 2131361831;

	public static final int resourceId2131362273 = 2131362273;

	public static final int resourceId2131362396 = 2131362396;

	public static final int resourceId2131362282 = 2131362282;

	public static final int resourceId2131362422 = 2131362422;

	public static final int resourceId2131362227 = 2131362227;

	public static final int resourceId2131362327 = 2131362327;

	public static final int resourceId2131362436 = 2131362436;

	public static final int resourceId2131362159 = 2131362159;

	public static final int resourceId2131362126 = 2131362126;

	public static final int resourceId2131362370 = 2131362370;

	public static final int resourceId2131362292 = 2131362292;

	public static final int resourceId2131362189 = 2131362189;

	public static final int resourceId2131362263 = 2131362263;

	public static final int resourceId2131361799 = 2131361799;

	public static final int resourceId2131361854 = 2131361854;

	public static final int resourceId2131362018 = 2131362018;

	public static final int resourceId2131361980 = 2131361980;

	public static final int resourceId2131362221 = 2131362221;

	public static final int resourceId2131362259 = 2131362259;

	public static final int resourceId2131362365 = 2131362365;

	public static final int resourceId2131362121 = 2131362121;

	public static final int resourceId2131361909 = 2131361909;

	public static final int resourceId2131362319 = 2131362319;

	public static final int resourceId2131361967 = 2131361967;

	public static final int resourceId2131361955 = 2131361955;

	public static final int resourceId2131362279 = 2131362279;

	public static final int resourceId2131362417 = 2131362417;

	public static final int resourceId2131362094 = 2131362094;

	public static final int resourceId2131362241 = 2131362241;

	public static final int resourceId2131362345 = 2131362345;

	public static final int resourceId2131361825 = 2131361825;

	public static final int resourceId2131362185 = 2131362185;

	public static final int resourceId2131362061 = 2131362061;

	public static final int resourceId2131362133 = 2131362133;

	public static final int resourceId2131361845 = 2131361845;

	public static final int resourceId2131362193 = 2131362193;

	public static final int resourceId2131362269 = 2131362269;

	public static final int resourceId2131361873 = 2131361873;

	public static final int resourceId2131362044 = 2131362044;

	public static final int resourceId2131362006 = 2131362006;

	public static final int resourceId2131362214 = 2131362214;

	public static final int resourceId2131362254 = 2131362254;

	public static final int resourceId2131362201 = 2131362201;

	public static final int resourceId2131362359 = 2131362359;

	public static final int resourceId2131362112 = 2131362112;

	public static final int resourceId2131361898 = 2131361898;

	public static final int resourceId2131362314 = 2131362314;

	public static final int resourceId2131361963 = 2131361963;

	public static final int resourceId2131362144 = 2131362144;

	public static final int resourceId2131361942 = 2131361942;

	public static final int resourceId2131361834 = 2131361834;

	public static final int resourceId2131362276 = 2131362276;

	public static final int resourceId2131362410 = 2131362410;

	public static final int resourceId2131362088 = 2131362088;

	public static final int resourceId2131362425 = 2131362425;

	public static final int resourceId2131362235 = 2131362235;

	public static final int resourceId2131362336 = 2131362336;

	public static final int resourceId2131361822 = 2131361822;

	public static final int resourceId2131362174 = 2131362174;

	public static final int resourceId2131362056 = 2131362056;

	public static final int resourceId2131362129 = 2131362129;

	public static final int resourceId2131362380 = 2131362380;

	public static final int resourceId2131362298 = 2131362298;

	public static final int resourceId2131361843 = 2131361843;

	public static final int resourceId2131362190 = 2131362190;

	public static final int resourceId2131362266 = 2131362266;

	public static final int resourceId2131361866 = 2131361866;

	public static final int resourceId2131362034 = 2131362034;

	public static final int resourceId2131361995 = 2131361995;

	public static final int resourceId2131362140 = 2131362140;

	public static final int resourceId2131361931 = 2131361931;

	public static final int resourceId2131362077 = 2131362077;

	public static final int resourceId2131362294 = 2131362294;

	public static final int resourceId2131362025 = 2131362025;

	public static final int resourceId2131362111 = 2131362111;

	public static final int resourceId2131361938 = 2131361938;

	public static final int resourceId2131362084 = 2131362084;

	public static final int resourceId2131362335 = 2131362335;

	public static final int resourceId2131362379 = 2131362379;

	public static final int resourceId2131361805 = 2131361805;

	public static final int resourceId2131361865 = 2131361865;

	public static final int resourceId2131361993 = 2131361993;

	public static final int resourceId2131361897 = 2131361897;

	public static final int resourceId2131361940 = 2131361940;

	public static final int resourceId2131362086 = 2131362086;

	public static final int resourceId2131362173 = 2131362173;

	public static final int resourceId2131362032 = 2131362032;

	public static final int resourceId2131361943 = 2131361943;

	public static final int resourceId2131362411 = 2131362411;

	public static final int resourceId2131362381 = 2131362381;

	public static final int resourceId2131362035 = 2131362035;

	public static final int resourceId2131361996 = 2131361996;

	public static final int resourceId2131362211 = 2131362211;

	public static final int resourceId2131361894 = 2131361894;

	public static final int resourceId2131362142 = 2131362142;

	public static final int resourceId2131362408 = 2131362408;

	public static final int resourceId2131361820 = 2131361820;

	public static final int resourceId2131362170 = 2131362170;

	public static final int resourceId2131362296 = 2131362296;

	public static final int resourceId2131362030 = 2131362030;

	public static final int resourceId2131362215 = 2131362215;

	public static final int resourceId2131362114 = 2131362114;

	public static final int resourceId2131361900 = 2131361900;

	public static final int resourceId2131361945 = 2131361945;

	public static final int resourceId2131362338 = 2131362338;

	public static final int resourceId2131362176 = 2131362176;

	public static final int resourceId2131362382 = 2131362382;

	public static final int resourceId2131361867 = 2131361867;

	public static final int resourceId2131361998 = 2131361998;

	public static final int resourceId2131362106 = 2131362106;

	public static final int resourceId2131361887 = 2131361887;

	public static final int resourceId2131361927 = 2131361927;

	public static final int resourceId2131362400 = 2131362400;

	public static final int resourceId2131362076 = 2131362076;

	public static final int resourceId2131362330 = 2131362330;

	public static final int resourceId2131362443 = 2131362443;

	public static final int resourceId2131362163 = 2131362163;

	public static final int resourceId2131362374 = 2131362374;

	public static final int resourceId2131361802 = 2131361802;

	public static final int resourceId2131361859 = 2131361859;

	public static final int resourceId2131362023 = 2131362023;

	public static final int resourceId2131361985 = 2131361985;

	public static final int resourceId2131362355 = 2131362355;

	public static final int resourceId2131361962 = 2131361962;

	public static final int resourceId2131362406 = 2131362406;

	public static final int resourceId2131362080 = 2131362080;

	public static final int resourceId2131362231 = 2131362231;

	public static final int resourceId2131362448 = 2131362448;

	public static final int resourceId2131362128 = 2131362128;

	public static final int resourceId2131362376 = 2131362376;

	public static final int resourceId2131361862 = 2131361862;

	public static final int resourceId2131362028 = 2131362028;

	public static final int resourceId2131362205 = 2131362205;

	public static final int resourceId2131362347 = 2131362347;

	public static final int resourceId2131362096 = 2131362096;

	public static final int resourceId2131361874 = 2131361874;

	public static final int resourceId2131361912 = 2131361912;

	public static final int resourceId2131362389 = 2131362389;

	public static final int resourceId2131362223 = 2131362223;

	public static final int resourceId2131362320 = 2131362320;

	public static final int resourceId2131362429 = 2131362429;

	public static final int resourceId2131362150 = 2131362150;

	public static final int resourceId2131361794 = 2131361794;

	public static final int resourceId2131362010 = 2131362010;

	public static final int resourceId2131361970 = 2131361970;

	public static final int resourceId2131362212 = 2131362212;

	public static final int resourceId2131362357 = 2131362357;

	public static final int resourceId2131362110 = 2131362110;

	public static final int resourceId2131361895 = 2131361895;

	public static final int resourceId2131362313 = 2131362313;

	public static final int resourceId2131361937 = 2131361937;

	public static final int resourceId2131362275 = 2131362275;

	public static final int resourceId2131362409 = 2131362409;

	public static final int resourceId2131362083 = 2131362083;

	public static final int resourceId2131362233 = 2131362233;

	public static final int resourceId2131362334 = 2131362334;

	public static final int resourceId2131361821 = 2131361821;

	public static final int resourceId2131362171 = 2131362171;

	public static final int resourceId2131362055 = 2131362055;

	public static final int resourceId2131362378 = 2131362378;

	public static final int resourceId2131362265 = 2131362265;

	public static final int resourceId2131361804 = 2131361804;

	public static final int resourceId2131361864 = 2131361864;

	public static final int resourceId2131362031 = 2131362031;

	public static final int resourceId2131361992 = 2131361992;

	public static final int resourceId2131362250 = 2131362250;

	public static final int resourceId2131362199 = 2131362199;

	public static final int resourceId2131362104 = 2131362104;

	public static final int resourceId2131361885 = 2131361885;

	public static final int resourceId2131362309 = 2131362309;

	public static final int resourceId2131361925 = 2131361925;

	public static final int resourceId2131361832 = 2131361832;

	public static final int resourceId2131362274 = 2131362274;

	public static final int resourceId2131362073 = 2131362073;

	public static final int resourceId2131362423 = 2131362423;

	public static final int resourceId2131362328 = 2131362328;

	public static final int resourceId2131361817 = 2131361817;

	public static final int resourceId2131362439 = 2131362439;

	public static final int resourceId2131362161 = 2131362161;

	public static final int resourceId2131362051 = 2131362051;

	public static final int resourceId2131362372 = 2131362372;

	public static final int resourceId2131361842 = 2131361842;

	public static final int resourceId2131362264 = 2131362264;

	public static final int resourceId2131361800 = 2131361800;

	public static final int resourceId2131361857 = 2131361857;

	public static final int resourceId2131361982 = 2131361982;

	public static final int resourceId2131362102 = 2131362102;

	public static final int resourceId2131361882 = 2131361882;

	public static final int resourceId2131361921 = 2131361921;

	public static final int resourceId2131361830 = 2131361830;

	public static final int resourceId2131362395 = 2131362395;

	public static final int resourceId2131362070 = 2131362070;

	public static final int resourceId2131362326 = 2131362326;

	public static final int resourceId2131362435 = 2131362435;

	public static final int resourceId2131362158 = 2131362158;

	public static final int resourceId2131361853 = 2131361853;

	public static final int resourceId2131362017 = 2131362017;

	public static final int resourceId2131361979 = 2131361979;

	public static final int resourceId2131361884 = 2131361884;

	public static final int resourceId2131361923 = 2131361923;

	public static final int resourceId2131362160 = 2131362160;

	public static final int resourceId2131361981 = 2131361981;

	public static final int resourceId2131361892 = 2131361892;

	public static final int resourceId2131361935 = 2131361935;

	public static final int resourceId2131362082 = 2131362082;

	public static final int resourceId2131362168 = 2131362168;

	public static final int resourceId2131362251 = 2131362251;

	public static final int resourceId2131361932 = 2131361932;

	public static final int resourceId2131362404 = 2131362404;

	public static final int resourceId2131362078 = 2131362078;

	public static final int resourceId2131362284 = 2131362284;

	public static final int resourceId2131361819 = 2131361819;

	public static final int resourceId2131362446 = 2131362446;

	public static final int resourceId2131361860 = 2131361860;

	public static final int resourceId2131362026 = 2131362026;

	public static final int resourceId2131361914 = 2131361914;

	public static final int resourceId2131362390 = 2131362390;

	public static final int resourceId2131362064 = 2131362064;

	public static final int resourceId2131361795 = 2131361795;

	public static final int resourceId2131361847 = 2131361847;

	public static final int resourceId2131362012 = 2131362012;

	public static final int resourceId2131361972 = 2131361972;

	public static final int resourceId2131362216 = 2131362216;

	public static final int resourceId2131362256 = 2131362256;

	public static final int resourceId2131362202 = 2131362202;

	public static final int resourceId2131362361 = 2131362361;

	public static final int resourceId2131362115 = 2131362115;

	public static final int resourceId2131361901 = 2131361901;

	public static final int resourceId2131362316 = 2131362316;

	public static final int resourceId2131361964 = 2131361964;

	public static final int resourceId2131362146 = 2131362146;

	public static final int resourceId2131361946 = 2131361946;

	public static final int resourceId2131361835 = 2131361835;

	public static final int resourceId2131362412 = 2131362412;

	public static final int resourceId2131362089 = 2131362089;

	public static final int resourceId2131362286 = 2131362286;

	public static final int resourceId2131362426 = 2131362426;

	public static final int resourceId2131362237 = 2131362237;

	public static final int resourceId2131362339 = 2131362339;

	public static final int resourceId2131361823 = 2131361823;

	public static final int resourceId2131362177 = 2131362177;

	public static final int resourceId2131362058 = 2131362058;

	public static final int resourceId2131362130 = 2131362130;

	public static final int resourceId2131362383 = 2131362383;

	public static final int resourceId2131362300 = 2131362300;

	public static final int resourceId2131361844 = 2131361844;

	public static final int resourceId2131362191 = 2131362191;

	public static final int resourceId2131361807 = 2131361807;

	public static final int resourceId2131361868 = 2131361868;

	public static final int resourceId2131362036 = 2131362036;

	public static final int resourceId2131361999 = 2131361999;

	public static final int resourceId2131361902 = 2131361902;

	public static final int resourceId2131361947 = 2131361947;

	public static final int resourceId2131362178 = 2131362178;

	public static final int resourceId2131362037 = 2131362037;

	public static final int resourceId2131362000 = 2131362000;

	public static final int resourceId2131362074 = 2131362074;

	public static final int resourceId2131362440 = 2131362440;

	public static final int resourceId2131362021 = 2131362021;

	public static final int resourceId2131361983 = 2131361983;

	public static final int resourceId2131362353 = 2131362353;

	public static final int resourceId2131361888 = 2131361888;

	public static final int resourceId2131362310 = 2131362310;

	public static final int resourceId2131361929 = 2131361929;

	public static final int resourceId2131362402 = 2131362402;

	public static final int resourceId2131362229 = 2131362229;

	public static final int resourceId2131362444 = 2131362444;

	public static final int resourceId2131362164 = 2131362164;

	public static final int resourceId2131362052 = 2131362052;

	public static final int resourceId2131361987 = 2131361987;

	public static final int resourceId2131362204 = 2131362204;

	public static final int resourceId2131362242 = 2131362242;

	public static final int resourceId2131362194 = 2131362194;

	public static final int resourceId2131362346 = 2131362346;

	public static final int resourceId2131362134 = 2131362134;

	public static final int resourceId2131361911 = 2131361911;

	public static final int resourceId2131362063 = 2131362063;

	public static final int resourceId2131362280 = 2131362280;

	public static final int resourceId2131362418 = 2131362418;

	public static final int resourceId2131362222 = 2131362222;

	public static final int resourceId2131362428 = 2131362428;

	public static final int resourceId2131362288 = 2131362288;

	public static final int resourceId2131361793 = 2131361793;

	public static final int resourceId2131362009 = 2131362009;

	public static final int resourceId2131361969 = 2131361969;

	public static final int resourceId2131362243 = 2131362243;

	public static final int resourceId2131362097 = 2131362097;

	public static final int resourceId2131361876 = 2131361876;

	public static final int resourceId2131362304 = 2131362304;

	public static final int resourceId2131361956 = 2131361956;

	public static final int resourceId2131362135 = 2131362135;

	public static final int resourceId2131361915 = 2131361915;

	public static final int resourceId2131361826 = 2131361826;

	public static final int resourceId2131362391 = 2131362391;

	public static final int resourceId2131362065 = 2131362065;

	public static final int resourceId2131362321 = 2131362321;

	public static final int resourceId2131362430 = 2131362430;

	public static final int resourceId2131362152 = 2131362152;

	public static final int resourceId2131362046 = 2131362046;

	public static final int resourceId2131362122 = 2131362122;

	public static final int resourceId2131362366 = 2131362366;

	public static final int resourceId2131362289 = 2131362289;

	public static final int resourceId2131361796 = 2131361796;

	public static final int resourceId2131361848 = 2131361848;

	public static final int resourceId2131362013 = 2131362013;

	public static final int resourceId2131361973 = 2131361973;

	public static final int resourceId2131362255 = 2131362255;

	public static final int resourceId2131362360 = 2131362360;

	public static final int resourceId2131362113 = 2131362113;

	public static final int resourceId2131361899 = 2131361899;

	public static final int resourceId2131362315 = 2131362315;

	public static final int resourceId2131362145 = 2131362145;

	public static final int resourceId2131361944 = 2131361944;

	public static final int resourceId2131362236 = 2131362236;

	public static final int resourceId2131362337 = 2131362337;

	public static final int resourceId2131362175 = 2131362175;

	public static final int resourceId2131362057 = 2131362057;

	public static final int resourceId2131362299 = 2131362299;

	public static final int resourceId2131361997 = 2131361997;

	public static final int resourceId2131362218 = 2131362218;

	public static final int resourceId2131362258 = 2131362258;

	public static final int resourceId2131362203 = 2131362203;

	public static final int resourceId2131362362 = 2131362362;

	public static final int resourceId2131362118 = 2131362118;

	public static final int resourceId2131361905 = 2131361905;

	public static final int resourceId2131361966 = 2131361966;

	public static final int resourceId2131362148 = 2131362148;

	public static final int resourceId2131361950 = 2131361950;

	public static final int resourceId2131361837 = 2131361837;

	public static final int resourceId2131362277 = 2131362277;

	public static final int resourceId2131362414 = 2131362414;

	public static final int resourceId2131362287 = 2131362287;

	public static final int resourceId2131362427 = 2131362427;

	public static final int resourceId2131362238 = 2131362238;

	public static final int resourceId2131362342 = 2131362342;

	public static final int resourceId2131362181 = 2131362181;

	public static final int resourceId2131362132 = 2131362132;

	public static final int resourceId2131362386 = 2131362386;

	public static final int resourceId2131362302 = 2131362302;

	public static final int resourceId2131362192 = 2131362192;

	public static final int resourceId2131362267 = 2131362267;

	public static final int resourceId2131361809 = 2131361809;

	public static final int resourceId2131361871 = 2131361871;

	public static final int resourceId2131362039 = 2131362039;

	public static final int resourceId2131362003 = 2131362003;

	public static final int resourceId2131362208 = 2131362208;

	public static final int resourceId2131362247 = 2131362247;

	public static final int resourceId2131362350 = 2131362350;

	public static final int resourceId2131362101 = 2131362101;

	public static final int resourceId2131361881 = 2131361881;

	public static final int resourceId2131362308 = 2131362308;

	public static final int resourceId2131361959 = 2131361959;

	public static final int resourceId2131361920 = 2131361920;

	public static final int resourceId2131362272 = 2131362272;

	public static final int resourceId2131362394 = 2131362394;

	public static final int resourceId2131362069 = 2131362069;

	public static final int resourceId2131362226 = 2131362226;

	public static final int resourceId2131362325 = 2131362325;

	public static final int resourceId2131361815 = 2131361815;

	public static final int resourceId2131362434 = 2131362434;

	public static final int resourceId2131362157 = 2131362157;

	public static final int resourceId2131362050 = 2131362050;

	public static final int resourceId2131362125 = 2131362125;

	public static final int resourceId2131361841 = 2131361841;

	public static final int resourceId2131362188 = 2131362188;

	public static final int resourceId2131362262 = 2131362262;

	public static final int resourceId2131361852 = 2131361852;

	public static final int resourceId2131362016 = 2131362016;

	public static final int resourceId2131361978 = 2131361978;

	public static final int resourceId2131362207 = 2131362207;

	public static final int resourceId2131362246 = 2131362246;

	public static final int resourceId2131362197 = 2131362197;

	public static final int resourceId2131362349 = 2131362349;

	public static final int resourceId2131362100 = 2131362100;

	public static final int resourceId2131361880 = 2131361880;

	public static final int resourceId2131362307 = 2131362307;

	public static final int resourceId2131361958 = 2131361958;

	public static final int resourceId2131362137 = 2131362137;

	public static final int resourceId2131361919 = 2131361919;

	public static final int resourceId2131361829 = 2131361829;

	public static final int resourceId2131362271 = 2131362271;

	public static final int resourceId2131362393 = 2131362393;

	public static final int resourceId2131362068 = 2131362068;

	public static final int resourceId2131362421 = 2131362421;

	public static final int resourceId2131362225 = 2131362225;

	public static final int resourceId2131362324 = 2131362324;

	public static final int resourceId2131361814 = 2131361814;

	public static final int resourceId2131362433 = 2131362433;

	public static final int resourceId2131362156 = 2131362156;

	public static final int resourceId2131362049 = 2131362049;

	public static final int resourceId2131362124 = 2131362124;

	public static final int resourceId2131362369 = 2131362369;

	public static final int resourceId2131362291 = 2131362291;

	public static final int resourceId2131361840 = 2131361840;

	public static final int resourceId2131362187 = 2131362187;

	public static final int resourceId2131362261 = 2131362261;

	public static final int resourceId2131361851 = 2131361851;

	public static final int resourceId2131362015 = 2131362015;

	/**
	 * Any constant added here must keep both modifiers, static and final, and a literal int value
	 * to stay a compile-time constant that callers inline and can use as a switch label.
	 */
	public static final int resourceId2131361977 = 2131361977;
}
