/*
 * Holds a fixed table of named int constants in a final class that cannot be instantiated, with no
 * state or methods. The class body gives each constant a literal value, and callers elsewhere read
 * the constants by name. Because every field is a static final int set from a literal, each one is
 * a compile-time constant. The compiler copies its value into any referencing class, so no call
 * order or shared runtime state is involved.
 */
package app.integrity;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * and serves purely as a namespace for the constants below.
 */
public final class LayoutIds {
    /**
     * Each field's value is the same number that follows "resId" in its name, so a reader can tell
     * the value from the identifier alone. Keep that rule when adding or editing an entry,
     * otherwise the name and value will disagree silently. These are constant expressions, so they
     * can be used as case labels in a switch. Javac inlines them into calling classes, so changing
     * a value here has no effect on already compiled callers until those callers are rebuilt.
     */
    public static final int resId2131558562 = 2131558562;
    public static final int resId2131558534 = 2131558534;
    public static final int resId2131558409 = 2131558409;
    public static final int resId2131558466 = 2131558466;
    public static final int resId2131558514 = 2131558514;
    public static final int resId2131558559 = 2131558559;
    public static final int resId2131558536 = 2131558536;
    public static final int resId2131558494 = 2131558494;
    public static final int resId2131558426 = 2131558426;
    public static final int resId2131558511 = 2131558511;
    public static final int resId2131558556 = 2131558556;
    public static final int resId2131558477 = 2131558477;
    public static final int resId2131558499 = 2131558499;
    public static final int resId2131558542 = 2131558542;
    public static final int resId2131558411 = 2131558411;
    public static final int resId2131558471 = 2131558471;
    public static final int resId2131558463 = 2131558463;
    public static final int resId2131558515 = 2131558515;
    public static final int resId2131558560 = 2131558560;
    public static final int resId2131558418 = 2131558418;
    public static final int resId2131558516 = 2131558516;
    public static final int resId2131558561 = 2131558561;
    public static final int resId2131558432 = 2131558432;
    public static final int resId2131558419 = 2131558419;
    public static final int resId2131558480 = 2131558480;
    public static final int resId2131558485 = 2131558485;
    public static final int resId2131558524 = 2131558524;
    public static final int resId2131558435 = 2131558435;
    public static final int resId2131558420 = 2131558420;
    public static final int resId2131558446 = 2131558446;
    public static final int resId2131558405 = 2131558405;
    public static final int resId2131558457 = 2131558457;
    public static final int resId2131558498 = 2131558498;
    public static final int resId2131558541 = 2131558541;
    public static final int resId2131558441 = 2131558441;
    public static final int resId2131558469 = 2131558469;
    public static final int resId2131558487 = 2131558487;
    public static final int resId2131558526 = 2131558526;
    public static final int resId2131558504 = 2131558504;
    public static final int resId2131558547 = 2131558547;
    public static final int resId2131558532 = 2131558532;
    public static final int resId2131558424 = 2131558424;
    public static final int resId2131558464 = 2131558464;
    public static final int resId2131558518 = 2131558518;
    /**
     * The entries are not in numeric order, so code or tooling must not assume sorted declaration
     * order. A value must be found by name rather than by position, for example when searching for
     * the lowest value or checking for a gap.
     */
    public static final int resId2131558400 = 2131558400;
    public static final int resId2131558454 = 2131558454;
    public static final int resId2131558486 = 2131558486;
    public static final int resId2131558525 = 2131558525;
    public static final int resId2131558436 = 2131558436;
    public static final int resId2131558421 = 2131558421;
    public static final int resId2131558447 = 2131558447;
    public static final int resId2131558406 = 2131558406;
    public static final int resId2131558458 = 2131558458;
    public static final int resId2131558483 = 2131558483;
    public static final int resId2131558521 = 2131558521;
    public static final int resId2131558497 = 2131558497;
    public static final int resId2131558538 = 2131558538;
    public static final int resId2131558549 = 2131558549;
    public static final int resId2131558414 = 2131558414;
    public static final int resId2131558512 = 2131558512;
    public static final int resId2131558557 = 2131558557;
    public static final int resId2131558444 = 2131558444;
    public static final int resId2131558416 = 2131558416;
    public static final int resId2131558478 = 2131558478;
    public static final int resId2131558501 = 2131558501;
    public static final int resId2131558544 = 2131558544;
    public static final int resId2131558491 = 2131558491;
    public static final int resId2131558530 = 2131558530;
    public static final int resId2131558439 = 2131558439;
    public static final int resId2131558407 = 2131558407;
    public static final int resId2131558462 = 2131558462;
    public static final int resId2131558517 = 2131558517;
    public static final int resId2131558563 = 2131558563;
    public static final int resId2131558433 = 2131558433;
    public static final int resId2131558453 = 2131558453;
    public static final int resId2131558481 = 2131558481;
    public static final int resId2131558506 = 2131558506;
    public static final int resId2131558550 = 2131558550;
    public static final int resId2131558442 = 2131558442;
    public static final int resId2131558430 = 2131558430;
    public static final int resId2131558451 = 2131558451;
    public static final int resId2131558474 = 2131558474;
    public static final int resId2131558539 = 2131558539;
    public static final int resId2131558546 = 2131558546;
    public static final int resId2131558413 = 2131558413;
    public static final int resId2131558473 = 2131558473;
    public static final int resId2131558505 = 2131558505;
    public static final int resId2131558548 = 2131558548;
    public static final int resId2131558551 = 2131558551;
    public static final int resId2131558502 = 2131558502;
    public static final int resId2131558428 = 2131558428;
    public static final int resId2131558508 = 2131558508;
    public static final int resId2131558553 = 2131558553;
    public static final int resId2131558475 = 2131558475;
    public static final int resId2131558495 = 2131558495;
    public static final int resId2131558535 = 2131558535;
    public static final int resId2131558410 = 2131558410;
    public static final int resId2131558467 = 2131558467;
    public static final int resId2131558470 = 2131558470;
    public static final int resId2131558482 = 2131558482;
    public static final int resId2131558520 = 2131558520;
    /**
     * Two fields with different names would still compile if they were given the same literal. The
     * compiler does not enforce uniqueness of values, so check the whole list for an existing
     * number before adding a new entry.
     */
    public static final int resId2131558402 = 2131558402;
    public static final int resId2131558503 = 2131558503;
    public static final int resId2131558545 = 2131558545;
    public static final int resId2131558429 = 2131558429;
    public static final int resId2131558412 = 2131558412;
    public static final int resId2131558472 = 2131558472;
    public static final int resId2131558493 = 2131558493;
    public static final int resId2131558533 = 2131558533;
    public static final int resId2131558440 = 2131558440;
    public static final int resId2131558425 = 2131558425;
    public static final int resId2131558450 = 2131558450;
    public static final int resId2131558408 = 2131558408;
    public static final int resId2131558465 = 2131558465;
    public static final int resId2131558490 = 2131558490;
    public static final int resId2131558529 = 2131558529;
    public static final int resId2131558438 = 2131558438;
    public static final int resId2131558461 = 2131558461;
    public static final int resId2131558492 = 2131558492;
    public static final int resId2131558531 = 2131558531;
    public static final int resId2131558500 = 2131558500;
    public static final int resId2131558543 = 2131558543;
    public static final int resId2131558540 = 2131558540;
    public static final int resId2131558427 = 2131558427;
    public static final int resId2131558468 = 2131558468;
    public static final int resId2131558522 = 2131558522;
    public static final int resId2131558403 = 2131558403;
    public static final int resId2131558455 = 2131558455;
    public static final int resId2131558509 = 2131558509;
    public static final int resId2131558554 = 2131558554;
    public static final int resId2131558443 = 2131558443;
    public static final int resId2131558431 = 2131558431;
    public static final int resId2131558452 = 2131558452;
    public static final int resId2131558415 = 2131558415;
    public static final int resId2131558476 = 2131558476;
    public static final int resId2131558510 = 2131558510;
    public static final int resId2131558555 = 2131558555;
    public static final int resId2131558496 = 2131558496;
    public static final int resId2131558537 = 2131558537;
    public static final int resId2131558519 = 2131558519;
    public static final int resId2131558401 = 2131558401;
    public static final int resId2131558484 = 2131558484;
    public static final int resId2131558523 = 2131558523;
    public static final int resId2131558434 = 2131558434;
    public static final int resId2131558404 = 2131558404;
    public static final int resId2131558456 = 2131558456;
    public static final int resId2131558507 = 2131558507;
    public static final int resId2131558552 = 2131558552;
    public static final int resId2131558513 = 2131558513;
    public static final int resId2131558558 = 2131558558;
    public static final int resId2131558445 = 2131558445;
    public static final int resId2131558417 = 2131558417;
    public static final int resId2131558479 = 2131558479;
    public static final int resId2131558489 = 2131558489;
    public static final int resId2131558528 = 2131558528;
    public static final int resId2131558423 = 2131558423;
    public static final int resId2131558449 = 2131558449;
    public static final int resId2131558460 = 2131558460;
    public static final int resId2131558488 = 2131558488;
    public static final int resId2131558527 = 2131558527;
    public static final int resId2131558437 = 2131558437;
    public static final int resId2131558422 = 2131558422;
    public static final int resId2131558448 = 2131558448;
    /**
     * Adding a new constant anywhere in the list is safe for existing callers, since no code in
     * this class depends on field count or position.
     */
    public static final int resId2131558459 = 2131558459;

    /**
     * The private no-argument constructor suppresses the default public one, which blocks
     * instantiation from outside the class. The class declares no factory method, so it never
     * creates an instance of itself.
     */
    private LayoutIds() {}
}
