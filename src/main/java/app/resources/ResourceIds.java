/*
 * Holds a fixed table of integer id arrays, ATTRS_1 through ATTRS_133, along with int constants
 * named ATTRS_N_INDEX_k that give positions inside some of those arrays. There are no methods and
 * no instances. Every field is static final and is set once when the class is initialized, and
 * from then on all readers share the same arrays. Each position constant shown holds exactly the k
 * in its own name and pairs with ATTRS_N, so ATTRS_11[ATTRS_11_INDEX_3] reads 2130968956. Many
 * arrays have no position constants, several indexed ones skip positions, and the same id value
 * can occur in many arrays, so a position means something only relative to its own array.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, each followed by the positions of
 * single attributes inside it.
 */
public final class ResourceIds {
    /**
     * ATTRS_1 holds 29 ids in ascending order and has no position constants. The final modifier
     * fixes only the reference, as for every array here, so its elements can still be assigned.
     * Any such assignment would be seen by every other reader of the array.
     */
    public static final int[] ATTRS_1 = {2130968642, 2130968649, 2130968650, 2130968862, 2130968863, 2130968864,
            2130968865, 2130968866, 2130968867, 2130968905, 2130968923, 2130968924, 2130968956, 2130969063,
            2130969071, 2130969077, 2130969078, 2130969082, 2130969101, 2130969122, 2130969249, 2130969359,
            2130969425, 2130969432, 2130969433, 2130969552, 2130969556, 2130969686, 2130969699};

    /**
     * ATTRS_2 has one id, at position 0. The same value also opens ATTRS_40, ATTRS_63 and
     * ATTRS_94, but those are separate arrays that share only the value.
     */
    public static final int[] ATTRS_2 = {16842931};

    /**
     * ATTRS_3 holds one id, which is also the first element of ATTRS_25 and position 3 of
     * ATTRS_123.
     */
    public static final int[] ATTRS_3 = {16843071};

    /**
     * ATTRS_4 is empty. Its length is 0, so a loop over it runs zero times and any index read,
     * even at 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_4 = {};

    /**
     * Five of these six ids also occur in ATTRS_1, and only 2130968799 does not. This array is
     * therefore not a prefix or slice of ATTRS_1, and its positions do not line up with that
     * array's.
     */
    public static final int[] ATTRS_5 = {2130968642, 2130968649, 2130968799, 2130969063, 2130969556, 2130969699};

    public static final int[] ATTRS_6 = {2130968978, 2130969107};

    /**
     * The single eight-digit value comes first and the ten-digit ones follow, as ascending order
     * places them.
     */
    public static final int[] ATTRS_7 = {16842994, 2130968703, 2130968704, 2130969237, 2130969238, 2130969355,
            2130969488, 2130969490};

    /**
     * ATTRS_8 has the same six values in the same order as ATTRS_114, yet it is a separate array
     * object. ATTRS_8 == ATTRS_114 is false while Arrays.equals(ATTRS_8, ATTRS_114) is true, so an
     * identity check cannot treat them as one array.
     */
    public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * The second value here is also the only element of ATTRS_115 and the first element of
     * ATTRS_10.
     */
    public static final int[] ATTRS_9 = {16842960, 16843161};

    public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};

    /**
     * ATTRS_11 has eight ids and a position constant for each index from 0 to 7, so every element
     * can be read by name. For example, ATTRS_11_INDEX_4 reads 2130968979.
     */
    public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130968956, 2130968979, 2130969226,
            2130969227, 2130969542};
    /**
     * Position constants are compile-time constants, so Java copies their values into each class
     * that uses them. A change here takes effect elsewhere only after those classes are
     * recompiled. Each constant must also match the position of its element. Inserting or removing
     * an element earlier in ATTRS_11 shifts that element, but the constant stays the same and then
     * reads a neighbouring id.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;

    public static final int[] ATTRS_12 = {2130969536, 2130969537, 2130969539, 2130969540};

    /**
     * ATTRS_13 has three ids, all named by the constants that follow. With length 3, the highest
     * valid index is 2, so ATTRS_13[ATTRS_13_INDEX_2] reads the last element, 2130969224.
     */
    public static final int[] ATTRS_13 = {2130969222, 2130969223, 2130969224};
    /**
     * The three values are consecutive, so each element equals 2130969222 plus its index. For
     * example, INDEX_1 reads 2130969223.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;

    public static final int[] ATTRS_14 = {16843033, 2130969527, 2130969684, 2130969685};

    public static final int[] ATTRS_15 = {16843074, 2130969680, 2130969681, 2130969682};

    public static final int[] ATTRS_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    public static final int[] ATTRS_17 = {16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640,
            2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945,
            2130968960, 2130969008, 2130969039, 2130969048, 2130969148, 2130969229, 2130969600, 2130969655};

    /**
     * ATTRS_18 is one of the longest arrays here: two eight-digit values come before a long
     * ascending run of ten-digit ones. It has no position constants, so finding an element's
     * position means counting entries. A miscount reads a neighbouring id rather than failing.
     */
    public static final int[] ATTRS_18 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617,
            2130968618, 2130968634, 2130968678, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968706, 2130968707, 2130968748, 2130968757, 2130968812, 2130968813, 2130968814, 2130968816,
            2130968817, 2130968818, 2130968819, 2130968836, 2130968838, 2130968849, 2130968877, 2130968920,
            2130968921, 2130968922, 2130968927, 2130968932, 2130968949, 2130968950, 2130968953, 2130968954,
            2130968955, 2130969077, 2130969095, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969384, 2130969385, 2130969386, 2130969424, 2130969426, 2130969440, 2130969442, 2130969443,
            2130969444, 2130969468, 2130969469, 2130969470, 2130969471, 2130969519, 2130969520, 2130969566,
            2130969623, 2130969625, 2130969626, 2130969627, 2130969629, 2130969630, 2130969631, 2130969632,
            2130969643, 2130969644, 2130969702, 2130969703, 2130969705, 2130969706, 2130969747, 2130969761,
            2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
            2130969770};

    /**
     * ATTRS_19 has twelve ids, indexed 0 through 11, and every index has a constant. For example,
     * ATTRS_19_INDEX_8 reads 2130969303, the ninth element.
     */
    public static final int[] ATTRS_19 = {2130968643, 2130968653, 2130968654, 2130968656, 2130968657, 2130968658,
            2130969079, 2130969080, 2130969303, 2130969365, 2130969745, 2130969746};
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_19_INDEX_6 = 6;
    public static final int ATTRS_19_INDEX_7 = 7;
    public static final int ATTRS_19_INDEX_8 = 8;
    public static final int ATTRS_19_INDEX_9 = 9;
    public static final int ATTRS_19_INDEX_10 = 10;
    /**
     * This is the highest position constant for ATTRS_19 and equals its length minus one. An
     * element appended to the array would have no named index.
     */
    public static final int ATTRS_19_INDEX_11 = 11;

    public static final int[] ATTRS_20 = {16843065, 2130969069, 2130969102, 2130969316, 2130969481, 2130969483,
            2130969714, 2130969717, 2130969719};

    public static final int[] ATTRS_21 = {2130968651, 2130968956, 2130968996, 2130968997, 2130968998, 2130968999,
            2130969000, 2130969072, 2130969358, 2130969377, 2130969379, 2130969380};

    public static final int[] ATTRS_22 = {16843072, 2130969116};

    /**
     * ATTRS_23 has nineteen ids, but constants exist only for positions 0 to 17. The last element,
     * 2130969478 at position 18, has no named index.
     */
    public static final int[] ATTRS_23 = {16843039, 16843040, 16843840, 2130968651, 2130968665, 2130968666,
            2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969057, 2130969377,
            2130969379, 2130969380, 2130969383, 2130969475, 2130969478};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_23_INDEX_11 = 11;
    public static final int ATTRS_23_INDEX_12 = 12;
    public static final int ATTRS_23_INDEX_13 = 13;
    public static final int ATTRS_23_INDEX_14 = 14;
    public static final int ATTRS_23_INDEX_15 = 15;
    public static final int ATTRS_23_INDEX_16 = 16;
    /**
     * This constant names position 17, which holds 2130969475. Position 18 after it is the last
     * element and has no name.
     */
    public static final int ATTRS_23_INDEX_17 = 17;

    public static final int[] ATTRS_24 = {2130968619};

    /**
     * ATTRS_25 has thirteen ids, and only position 3 has a constant. The other twelve positions
     * have to be counted.
     */
    public static final int[] ATTRS_25 = {16843071, 16843072, 2130968726, 2130968727, 2130968728, 2130968730,
            2130968731, 2130968732, 2130968868, 2130968869, 2130968871, 2130968872, 2130968874};
    /**
     * ATTRS_25_INDEX_3 reads the fourth element, 2130968730. Positions 0 to 2 before it hold
     * 16843071, 16843072 and 2130968726.
     */
    public static final int ATTRS_25_INDEX_3 = 3;

    /**
     * ATTRS_26 has forty-two ids, with constants for every position from 0 to 41 except 2 and 38.
     * Those two positions hold 16842904 and 2130969478.
     */
    public static final int[] ATTRS_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968751, 2130968752, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774,
            2130968775, 2130968777, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
            2130968798, 2130968970, 2130969070, 2130969083, 2130969087, 2130969455, 2130969475, 2130969478,
            2130969485, 2130969645, 2130969660};
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;
    /**
     * The sequence jumps from INDEX_1 to INDEX_3 because position 2 has no constant.
     * ATTRS_26_INDEX_3 reads 16842923.
     */
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_26_INDEX_27 = 27;
    public static final int ATTRS_26_INDEX_28 = 28;
    public static final int ATTRS_26_INDEX_29 = 29;
    public static final int ATTRS_26_INDEX_30 = 30;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_26_INDEX_35 = 35;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_26_INDEX_37 = 37;
    /**
     * Position 38 is skipped. INDEX_37 above reads 2130969475 and INDEX_39 here reads 2130969485.
     */
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_40 = 40;
    /**
     * This constant names the last element, 2130969660, at index length minus one.
     */
    public static final int ATTRS_26_INDEX_41 = 41;

    /**
     * ATTRS_27 has seven ids, all named. The values at positions 4 and 6, 2130969472 and
     * 2130969492, are also positions 1 and 2 of ATTRS_70, so the same id has different indexes in
     * the two arrays.
     */
    public static final int[] ATTRS_27 = {2130968750, 2130968769, 2130968770, 2130968771, 2130969472, 2130969491,
            2130969492};
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;

    public static final int[] ATTRS_28 = {2130969103, 2130969105, 2130969106};

    public static final int[] ATTRS_29 = {2130968788, 2130968791};
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;

    /**
     * Position 1 holds 2130969291, which is the only element of ATTRS_100.
     * ATTRS_30[ATTRS_30_INDEX_1] and ATTRS_100[ATTRS_100_INDEX_0] therefore read the same value
     * from different arrays.
     */
    public static final int[] ATTRS_30 = {2130968789, 2130969291, 2130969473};
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;

    public static final int[] ATTRS_31 = {2130968803, 2130968804, 2130968805, 2130968875, 2130968981, 2130968982,
            2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968995, 2130969050,
            2130969307, 2130969463, 2130969465, 2130969543, 2130969686, 2130969688, 2130969689, 2130969696,
            2130969701};

    public static final int[] ATTRS_32 = {2130969160, 2130969161};

    public static final int[] ATTRS_33 = {16843173, 16843551, 16844359, 2130968620, 2130969144};

    public static final int[] ATTRS_34 = {16843015, 2130968701, 2130968708, 2130968709};

    /**
     * ATTRS_35 shares most of its eight-digit prefix and its long ten-digit run with ATTRS_36,
     * ATTRS_38 and ATTRS_61, but they differ at scattered entries. For example, ATTRS_38 lacks
     * 2130969180 and ATTRS_61 lacks 2130969196, both of which this array has. An id found in one
     * of these arrays cannot be assumed to be in another without checking.
     */
    public static final int[] ATTRS_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968624, 2130968625, 2130968660, 2130968661, 2130968662, 2130968744, 2130968857, 2130968858,
            2130968936, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969037, 2130969059, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969220, 2130969225, 2130969349, 2130969350, 2130969392,
            2130969415, 2130969422, 2130969434, 2130969435, 2130969436, 2130969722, 2130969724, 2130969726,
            2130969752};

    /**
     * Like ATTRS_35, ATTRS_36 has no position constants. It contains 2130969221, which ATTRS_35
     * does not, and it ends at 2130969225 without the longer tail that ATTRS_35 carries.
     */
    public static final int[] ATTRS_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968660,
            2130968661, 2130968662, 2130968744, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
            2130968854, 2130968857, 2130968858, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
            2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969059, 2130969154, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969220, 2130969221,
            2130969225};

    public static final int[] ATTRS_37 = {2130968860, 2130969421};

    /**
     * ATTRS_38 contains 16843189 and 16843190, which ATTRS_35 lacks. It also lacks 2130969180 and
     * 2130969203, which ATTRS_35 has, so positions in the two arrays drift apart after the first
     * difference.
     */
    public static final int[] ATTRS_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968624, 2130968625, 2130968660, 2130968661, 2130968662, 2130968744,
            2130968853, 2130968857, 2130968858, 2130968919, 2130968936, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969059,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969220, 2130969225, 2130969349,
            2130969350, 2130969392, 2130969415, 2130969422, 2130969436, 2130969724, 2130969726};

    public static final int[] ATTRS_39 = {2130969143, 2130969541};

    public static final int[] ATTRS_40 = {16842931, 2130969157, 2130969158, 2130969159, 2130969208, 2130969218,
            2130969219};

    public static final int[] ATTRS_41 = {2130968632, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
            2130968904, 2130968906, 2130968907, 2130968908, 2130969313};

    public static final int[] ATTRS_42 = {2130968630, 2130968631, 2130968659, 2130968811, 2130968941, 2130969056,
            2130969518, 2130969668};

    /**
     * This one-element array holds 2130968956. The same value sits at position 3 of ATTRS_11,
     * position 4 of ATTRS_46 and position 6 of ATTRS_111.
     */
    public static final int[] ATTRS_43 = {2130968956};

    public static final int[] ATTRS_44 = {2130968802, 2130968956, 2130968989, 2130969070, 2130969485, 2130969489};

    /**
     * ATTRS_45 has two ids, indexed 0 and 1. Its first value is also the single element of
     * ATTRS_47.
     */
    public static final int[] ATTRS_45 = {2130968663, 2130968664};
    public static final int ATTRS_45_INDEX_0 = 0;
    public static final int ATTRS_45_INDEX_1 = 1;

    /**
     * ATTRS_46 has seventeen ids, with constants for positions 0 to 16 except 13 and 14. Those two
     * positions hold 2130969475 and 2130969478, the same two ids that make up ATTRS_77.
     */
    public static final int[] ATTRS_46 = {16842766, 2130968651, 2130968652, 2130968677, 2130968956, 2130968970,
            2130969001, 2130969002, 2130969070, 2130969081, 2130969306, 2130969431, 2130969455, 2130969475,
            2130969478, 2130969485, 2130969741};
    public static final int ATTRS_46_INDEX_0 = 0;
    public static final int ATTRS_46_INDEX_1 = 1;
    public static final int ATTRS_46_INDEX_2 = 2;
    public static final int ATTRS_46_INDEX_3 = 3;
    public static final int ATTRS_46_INDEX_4 = 4;
    public static final int ATTRS_46_INDEX_5 = 5;
    public static final int ATTRS_46_INDEX_6 = 6;
    public static final int ATTRS_46_INDEX_7 = 7;
    public static final int ATTRS_46_INDEX_8 = 8;
    public static final int ATTRS_46_INDEX_9 = 9;
    public static final int ATTRS_46_INDEX_10 = 10;
    public static final int ATTRS_46_INDEX_11 = 11;
    public static final int ATTRS_46_INDEX_12 = 12;
    /**
     * The constants jump from 12 to 15. INDEX_15 reads 2130969485 and INDEX_16 reads the last
     * element, 2130969741.
     */
    public static final int ATTRS_46_INDEX_15 = 15;
    public static final int ATTRS_46_INDEX_16 = 16;

    /**
     * ATTRS_47_INDEX_0 and ATTRS_45_INDEX_0 are both 0 and read the same value, 2130968663, but
     * from separate arrays.
     */
    public static final int[] ATTRS_47 = {2130968663};
    public static final int ATTRS_47_INDEX_0 = 0;

    public static final int[] ATTRS_48 = {2130969133, 2130969230};
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_1 = 1;

    public static final int[] ATTRS_49 = {2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
            2130969046};

    public static final int[] ATTRS_50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969038, 2130969047,
            2130969048, 2130969049, 2130969731};

    /**
     * Three ids, two eight-digit and then one ten-digit, each named by a constant. INDEX_2 reads
     * 2130969051.
     */
    public static final int[] ATTRS_51 = {16843017, 16843264, 2130969051};
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int ATTRS_51_INDEX_1 = 1;
    public static final int ATTRS_51_INDEX_2 = 2;

    public static final int[] ATTRS_52 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] ATTRS_53 = {16843173, 16844052};

    public static final int[] ATTRS_54 = {2130968622, 2130968674, 2130968695, 2130968876, 2130968896, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969375, 2130969458, 2130969459, 2130969460, 2130969754};

    /**
     * All four ids also appear, in the same order, at positions 13 to 16 of ATTRS_23, where
     * constants name them. ATTRS_55 has no constants.
     */
    public static final int[] ATTRS_55 = {2130969377, 2130969379, 2130969380, 2130969383};

    /**
     * Every value of ATTRS_127 also appears here in the same relative order, but not at the same
     * positions. For example, 16843552 is position 0 in ATTRS_127 and position 1 here, and
     * 2130969722 is position 11 there and position 16 here.
     */
    public static final int[] ATTRS_56 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968898, 2130969052, 2130969349, 2130969351,
            2130969722, 2130969724, 2130969726};

    /**
     * ATTRS_57 shares its first sixteen entries with ATTRS_59 and differs only in the last five.
     * Here they run from 2130969756 to 2130969760, and in ATTRS_59 from 2130969755 to 2130969759,
     * so every position from 16 to 20 reads a different value in the two arrays.
     */
    public static final int[] ATTRS_57 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968898, 2130969052, 2130969349, 2130969351, 2130969724, 2130969726,
            2130969756, 2130969757, 2130969758, 2130969759, 2130969760};

    public static final int[] ATTRS_58 = {2130968898, 2130968936, 2130969052, 2130969141, 2130969351, 2130969392,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969493, 2130969724};

    public static final int[] ATTRS_59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968898, 2130969052, 2130969349, 2130969351, 2130969724, 2130969726,
            2130969755, 2130969756, 2130969757, 2130969758, 2130969759};

    public static final int[] ATTRS_60 = {2130969052, 2130969351, 2130969352, 2130969353, 2130969367, 2130969369,
            2130969370, 2130969728, 2130969729, 2130969730, 2130969749, 2130969750, 2130969751};

    /**
     * ATTRS_61 ends with four ids, 2130969305, 2130969309, 2130969315 and 2130969319, that none of
     * ATTRS_35, ATTRS_36 or ATTRS_38 contains.
     */
    public static final int[] ATTRS_61 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968660, 2130968661, 2130968662, 2130968744, 2130968857, 2130968858,
            2130969059, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969220,
            2130969225, 2130969305, 2130969309, 2130969315, 2130969319};

    public static final int[] ATTRS_62 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968924, 2130968930,
            2130969310, 2130969484};

    public static final int[] ATTRS_63 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] ATTRS_64 = {2130969100, 2130969104};

    public static final int[] ATTRS_65 = {16843436, 16843437};

    public static final int[] ATTRS_66 = {2130968644, 2130968645, 2130968646, 2130968647};

    public static final int[] ATTRS_67 = {2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268};

    /**
     * ATTRS_68 has one id, at position 0. The same value is position 2 of ATTRS_106, which has no
     * constants.
     */
    public static final int[] ATTRS_68 = {16843296};
    public static final int ATTRS_68_INDEX_0 = 0;

    /**
     * ATTRS_69 has twenty-one ids, with constants for positions 0 to 16, 19 and 20. Positions 17
     * and 18 hold 2130969475 and 2130969478 and have no names here, just as in ATTRS_46.
     */
    public static final int[] ATTRS_69 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651,
            2130968652, 2130968884, 2130968956, 2130969082, 2130969084, 2130969085, 2130969086, 2130969088,
            2130969089, 2130969455, 2130969475, 2130969478, 2130969544, 2130969545};
    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_69_INDEX_2 = 2;
    public static final int ATTRS_69_INDEX_3 = 3;
    public static final int ATTRS_69_INDEX_4 = 4;
    public static final int ATTRS_69_INDEX_5 = 5;
    public static final int ATTRS_69_INDEX_6 = 6;
    public static final int ATTRS_69_INDEX_7 = 7;
    public static final int ATTRS_69_INDEX_8 = 8;
    public static final int ATTRS_69_INDEX_9 = 9;
    public static final int ATTRS_69_INDEX_10 = 10;
    public static final int ATTRS_69_INDEX_11 = 11;
    public static final int ATTRS_69_INDEX_12 = 12;
    public static final int ATTRS_69_INDEX_13 = 13;
    public static final int ATTRS_69_INDEX_14 = 14;
    public static final int ATTRS_69_INDEX_15 = 15;
    public static final int ATTRS_69_INDEX_16 = 16;
    /**
     * The constants jump from 16 to 19. INDEX_19 and INDEX_20 read the last two elements,
     * 2130969544 and 2130969545.
     */
    public static final int ATTRS_69_INDEX_19 = 19;
    public static final int ATTRS_69_INDEX_20 = 20;

    public static final int[] ATTRS_70 = {2130968749, 2130969472, 2130969492};
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;

    /**
     * ATTRS_71 has ten ids, but positions 0 and 5, which hold 16843277 and 2130969364, have no
     * constants, so the named indexes start at 1.
     */
    public static final int[] ATTRS_71 = {16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969364,
            2130969441, 2130969771, 2130969772, 2130969773};
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_4 = 4;
    /**
     * INDEX_6 follows INDEX_4 because position 5 has no name. INDEX_6 reads 2130969441.
     */
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_71_INDEX_8 = 8;
    public static final int ATTRS_71_INDEX_9 = 9;

    /**
     * ATTRS_72 has ten ids, all named. The four eight-digit values from 16843191 to 16843194 at
     * positions 0 to 3 also sit at positions 1 to 4 of ATTRS_69. The same id therefore has an
     * index one lower here than there.
     */
    public static final int[] ATTRS_72 = {16843191, 16843192, 16843193, 16843194, 2130969114, 2130969126,
            2130969127, 2130969134, 2130969135, 2130969139};
    public static final int ATTRS_72_INDEX_0 = 0;
    public static final int ATTRS_72_INDEX_1 = 1;
    public static final int ATTRS_72_INDEX_2 = 2;
    public static final int ATTRS_72_INDEX_3 = 3;
    public static final int ATTRS_72_INDEX_4 = 4;
    public static final int ATTRS_72_INDEX_5 = 5;
    public static final int ATTRS_72_INDEX_6 = 6;
    public static final int ATTRS_72_INDEX_7 = 7;
    public static final int ATTRS_72_INDEX_8 = 8;
    public static final int ATTRS_72_INDEX_9 = 9;

    /**
     * ATTRS_73 has twelve ids, named at positions 0 to 6, 10 and 11. Positions 7 to 9 hold
     * 2130969475, 2130969478 and 2130969538 and have no constants.
     */
    public static final int[] ATTRS_73 = {16843237, 2130968729, 2130968751, 2130968753, 2130968754, 2130968755,
            2130969455, 2130969475, 2130969478, 2130969538, 2130969544, 2130969545};
    public static final int ATTRS_73_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_1 = 1;
    public static final int ATTRS_73_INDEX_2 = 2;
    public static final int ATTRS_73_INDEX_3 = 3;
    public static final int ATTRS_73_INDEX_4 = 4;
    public static final int ATTRS_73_INDEX_5 = 5;
    public static final int ATTRS_73_INDEX_6 = 6;
    /**
     * INDEX_10 reads 2130969544 and INDEX_11 reads the last element, 2130969545.
     */
    public static final int ATTRS_73_INDEX_10 = 10;
    public static final int ATTRS_73_INDEX_11 = 11;

    /**
     * ATTRS_74 has the same two values and the same two constants as ATTRS_76, yet it is a
     * distinct array object. Assigning an element of one leaves the other unchanged, and a
     * reference comparison between them is false.
     */
    public static final int[] ATTRS_74 = {2130968708, 2130969742};
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;

    public static final int[] ATTRS_75 = {2130968926, 2130968928, 2130968929, 2130968931};

    /**
     * Matches ATTRS_74 element for element and constant for constant.
     */
    public static final int[] ATTRS_76 = {2130968708, 2130969742};
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;

    /**
     * Holds only the pair that several larger arrays here leave unnamed: positions 13 and 14 of
     * ATTRS_46, 17 and 18 of ATTRS_69, and 7 and 8 of ATTRS_73. In this array both values have
     * constants.
     */
    public static final int[] ATTRS_77 = {2130969475, 2130969478};
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_1 = 1;

    /**
     * ATTRS_78 differs from ATTRS_79 only at position 0. INDEX_1 and INDEX_2 read 16844159 and
     * 2130969229 in either array, while INDEX_0 reads 16843958 here and 16842804 there.
     */
    public static final int[] ATTRS_78 = {16843958, 16844159, 2130969229};
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;

    public static final int[] ATTRS_79 = {16842804, 16844159, 2130969229};
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;

    public static final int[] ATTRS_80 = {2130968790, 2130969142};

    public static final int[] ATTRS_81 = {2130969358, 2130969553, 2130969687};
    public static final int ATTRS_81_INDEX_0 = 0;
    public static final int ATTRS_81_INDEX_1 = 1;
    public static final int ATTRS_81_INDEX_2 = 2;

    /**
     * Five of these six ids also appear in ATTRS_83, but 16843232 does not, and the shared ones
     * sit at different positions there.
     */
    public static final int[] ATTRS_82 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] ATTRS_83 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
            2130968621, 2130968861, 2130969088, 2130969089, 2130969366, 2130969482, 2130969708};

    public static final int[] ATTRS_84 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969430, 2130969546};

    public static final int[] ATTRS_85 = {2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325};

    public static final int[] ATTRS_86 = {2130968624, 2130968625, 2130968936, 2130969348, 2130969350, 2130969392,
            2130969434, 2130969435, 2130969436, 2130969724};

    public static final int[] ATTRS_87 = {2130969368, 2130969371};

    public static final int[] ATTRS_88 = {2130968628, 2130968897, 2130969154, 2130969326, 2130969349, 2130969486};

    public static final int[] ATTRS_89 = {2130968914, 2130969155};

    public static final int[] ATTRS_90 = {2130969597, 2130969598, 2130969599};

    public static final int[] ATTRS_91 = {16843093, 16843097, 16843173, 2130969252, 2130969475};

    public static final int[] ATTRS_92 = {2130968651, 2130968956, 2130969112, 2130969113, 2130969118, 2130969119,
            2130969123, 2130969124, 2130969125, 2130969137, 2130969138, 2130969139, 2130969147, 2130969311};

    public static final int[] ATTRS_93 = {2130969062, 2130969121, 2130969312};

    public static final int[] ATTRS_94 = {16842931, 16842964, 16842973, 16843039, 2130968680, 2130968928,
            2130968929, 2130968947, 2130968956, 2130969062, 2130969113, 2130969115, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969132, 2130969136, 2130969139, 2130969140, 2130969311, 2130969475, 2130969478, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969709};

    public static final int[] ATTRS_95 = {2130968787, 2130969596};

    public static final int[] ATTRS_96 = {2130968633, 2130968933, 2130968934, 2130968935, 2130969228, 2130969300,
            2130969308, 2130969354, 2130969362, 2130969373, 2130969457, 2130969522, 2130969523, 2130969524,
            2130969525, 2130969526, 2130969710, 2130969711, 2130969712};

    public static final int[] ATTRS_97 = {16843126, 16843465, 2130969374};

    public static final int[] ATTRS_98 = {2130969535};

    public static final int[] ATTRS_99 = {16842972, 16843551, 2130969196, 2130969349, 2130969752};

    public static final int[] ATTRS_100 = {2130969291};
    /**
     * In a one-element array the highest valid index is 0, so this is the only position that can
     * be read without an ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_100_INDEX_0 = 0;

    public static final int[] ATTRS_101 = {2130969317, 2130969744};

    public static final int[] ATTRS_102 = {2130969376, 2130969382};

    public static final int[] ATTRS_103 = {16842948, 16842987, 16842993, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969156, 2130969454, 2130969517, 2130969528};

    public static final int[] ATTRS_104 = {2130969108};

    public static final int[] ATTRS_105 = {2130968670};
    public static final int ATTRS_105_INDEX_0 = 0;

    public static final int[] ATTRS_106 = {16842970, 16843039, 16843296, 16843364, 2130968792, 2130968852,
            2130968915, 2130969058, 2130969090, 2130969153, 2130969437, 2130969438, 2130969466, 2130969467,
            2130969551, 2130969560, 2130969753};

    /**
     * ATTRS_107 has ten ids, all named. The values skip 2130968884 between positions 4 and 5, so
     * INDEX_5 reads 2130968885. The skipped value sits at position 8 of ATTRS_69 instead.
     */
    public static final int[] ATTRS_107 = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889};
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_107_INDEX_1 = 1;
    public static final int ATTRS_107_INDEX_2 = 2;
    public static final int ATTRS_107_INDEX_3 = 3;
    public static final int ATTRS_107_INDEX_4 = 4;
    public static final int ATTRS_107_INDEX_5 = 5;
    public static final int ATTRS_107_INDEX_6 = 6;
    public static final int ATTRS_107_INDEX_7 = 7;
    public static final int ATTRS_107_INDEX_8 = 8;
    public static final int ATTRS_107_INDEX_9 = 9;

    /**
     * ATTRS_108 has eleven ids and no constants. Its first seven run in order from 2130968868 to
     * 2130968874. Five of them, 2130968868, 2130968869, 2130968871, 2130968872 and 2130968874,
     * also close ATTRS_25.
     */
    public static final int[] ATTRS_108 = {2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
            2130968874, 2130969475, 2130969478, 2130969544, 2130969545};

    public static final int[] ATTRS_109 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969060,
            2130969061, 2130969145, 2130969146, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
            2130969677, 2130969678, 2130969679, 2130969683, 2130969714, 2130969715, 2130969716, 2130969718};

    public static final int[] ATTRS_110 = {2130969514, 2130969515, 2130969516};

    /**
     * ATTRS_111 has eight ids, all named. INDEX_4 and INDEX_5 read 2130968651 and 2130968652, a
     * pair that also appears at positions 1 and 2 of ATTRS_46 and ATTRS_131 and at positions 6 and
     * 7 of ATTRS_69.
     */
    public static final int[] ATTRS_111 = {16843039, 2130968612, 2130968626, 2130968648, 2130968651, 2130968652,
            2130968956, 2130969301};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_111_INDEX_1 = 1;
    public static final int ATTRS_111_INDEX_2 = 2;
    public static final int ATTRS_111_INDEX_3 = 3;
    public static final int ATTRS_111_INDEX_4 = 4;
    public static final int ATTRS_111_INDEX_5 = 5;
    public static final int ATTRS_111_INDEX_6 = 6;
    public static final int ATTRS_111_INDEX_7 = 7;

    public static final int[] ATTRS_112 = {16842930, 16843126, 16843131, 16843362, 2130969425};

    public static final int[] ATTRS_113 = {16842960, 2130968859};

    /**
     * Equal in content to ATTRS_8 but a separate object, so an assignment to an element of either
     * one is not reflected in the other.
     */
    public static final int[] ATTRS_114 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] ATTRS_115 = {16843161};

    public static final int[] ATTRS_116 = {2130968916};

    public static final int[] ATTRS_117 = {16843044, 16843045, 16843074, 2130969487, 2130969521, 2130969564,
            2130969565, 2130969567, 2130969674, 2130969675, 2130969676, 2130969713, 2130969720, 2130969721};

    /**
     * This single id equals position 1 of both ATTRS_74 and ATTRS_76.
     */
    public static final int[] ATTRS_118 = {2130969742};

    public static final int[] ATTRS_119 = {16842754, 16842994, 16843087};

    /**
     * ATTRS_120 has twenty-six ids, all named from 0 to 25. The values are not fully consecutive
     * because 2130969590 and 2130969592 are absent. An element therefore cannot be computed as
     * 2130969568 plus its index beyond position 21: INDEX_22 reads 2130969591, not 2130969590.
     */
    public static final int[] ATTRS_120 = {2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
            2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581,
            2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589,
            2130969591, 2130969593, 2130969594, 2130969595};
    public static final int ATTRS_120_INDEX_0 = 0;
    public static final int ATTRS_120_INDEX_1 = 1;
    public static final int ATTRS_120_INDEX_2 = 2;
    public static final int ATTRS_120_INDEX_3 = 3;
    public static final int ATTRS_120_INDEX_4 = 4;
    public static final int ATTRS_120_INDEX_5 = 5;
    public static final int ATTRS_120_INDEX_6 = 6;
    public static final int ATTRS_120_INDEX_7 = 7;
    public static final int ATTRS_120_INDEX_8 = 8;
    public static final int ATTRS_120_INDEX_9 = 9;
    public static final int ATTRS_120_INDEX_10 = 10;
    public static final int ATTRS_120_INDEX_11 = 11;
    public static final int ATTRS_120_INDEX_12 = 12;
    public static final int ATTRS_120_INDEX_13 = 13;
    public static final int ATTRS_120_INDEX_14 = 14;
    public static final int ATTRS_120_INDEX_15 = 15;
    public static final int ATTRS_120_INDEX_16 = 16;
    public static final int ATTRS_120_INDEX_17 = 17;
    public static final int ATTRS_120_INDEX_18 = 18;
    public static final int ATTRS_120_INDEX_19 = 19;
    public static final int ATTRS_120_INDEX_20 = 20;
    public static final int ATTRS_120_INDEX_21 = 21;
    public static final int ATTRS_120_INDEX_22 = 22;
    public static final int ATTRS_120_INDEX_23 = 23;
    public static final int ATTRS_120_INDEX_24 = 24;
    /**
     * This last constant, 25, names the twenty-sixth element, 2130969595.
     */
    public static final int ATTRS_120_INDEX_25 = 25;

    /**
     * ATTRS_121 has sixteen ids, with constants for positions 0 to 10, 12 and 14. Positions 11, 13
     * and 15 hold 16844165, 2130969048 and 2130969655 and have no names.
     */
    public static final int[] ATTRS_121 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969600, 2130969655};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int ATTRS_121_INDEX_10 = 10;
    /**
     * INDEX_12 reads 2130969039 and INDEX_14 reads 2130969600. The positions between and after
     * them have no names.
     */
    public static final int ATTRS_121_INDEX_12 = 12;
    public static final int ATTRS_121_INDEX_14 = 14;

    public static final int[] ATTRS_122 = {2130969650};
    public static final int ATTRS_122_INDEX_0 = 0;

    /**
     * ATTRS_123 has sixty-five ids, named at every position from 0 to 64 except 55 and 56. Those
     * two positions hold the pair 2130969475 and 2130969478.
     */
    public static final int[] ATTRS_123 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
            2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968971, 2130968972,
            2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968980, 2130969064, 2130969065,
            2130969067, 2130969068, 2130969073, 2130969074, 2130969075, 2130969076, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969418, 2130969419, 2130969420, 2130969427, 2130969428,
            2130969429, 2130969475, 2130969478, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534,
            2130969557, 2130969558, 2130969559};
    public static final int ATTRS_123_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_3 = 3;
    public static final int ATTRS_123_INDEX_4 = 4;
    public static final int ATTRS_123_INDEX_5 = 5;
    public static final int ATTRS_123_INDEX_6 = 6;
    public static final int ATTRS_123_INDEX_7 = 7;
    public static final int ATTRS_123_INDEX_8 = 8;
    public static final int ATTRS_123_INDEX_9 = 9;
    public static final int ATTRS_123_INDEX_10 = 10;
    public static final int ATTRS_123_INDEX_11 = 11;
    public static final int ATTRS_123_INDEX_12 = 12;
    public static final int ATTRS_123_INDEX_13 = 13;
    public static final int ATTRS_123_INDEX_14 = 14;
    public static final int ATTRS_123_INDEX_15 = 15;
    public static final int ATTRS_123_INDEX_16 = 16;
    public static final int ATTRS_123_INDEX_17 = 17;
    public static final int ATTRS_123_INDEX_18 = 18;
    public static final int ATTRS_123_INDEX_19 = 19;
    public static final int ATTRS_123_INDEX_20 = 20;
    public static final int ATTRS_123_INDEX_21 = 21;
    public static final int ATTRS_123_INDEX_22 = 22;
    public static final int ATTRS_123_INDEX_23 = 23;
    public static final int ATTRS_123_INDEX_24 = 24;
    public static final int ATTRS_123_INDEX_25 = 25;
    public static final int ATTRS_123_INDEX_26 = 26;
    public static final int ATTRS_123_INDEX_27 = 27;
    public static final int ATTRS_123_INDEX_28 = 28;
    public static final int ATTRS_123_INDEX_29 = 29;
    public static final int ATTRS_123_INDEX_30 = 30;
    public static final int ATTRS_123_INDEX_31 = 31;
    public static final int ATTRS_123_INDEX_32 = 32;
    public static final int ATTRS_123_INDEX_33 = 33;
    public static final int ATTRS_123_INDEX_34 = 34;
    public static final int ATTRS_123_INDEX_35 = 35;
    public static final int ATTRS_123_INDEX_36 = 36;
    public static final int ATTRS_123_INDEX_37 = 37;
    public static final int ATTRS_123_INDEX_38 = 38;
    public static final int ATTRS_123_INDEX_39 = 39;
    public static final int ATTRS_123_INDEX_40 = 40;
    public static final int ATTRS_123_INDEX_41 = 41;
    public static final int ATTRS_123_INDEX_42 = 42;
    public static final int ATTRS_123_INDEX_43 = 43;
    public static final int ATTRS_123_INDEX_44 = 44;
    public static final int ATTRS_123_INDEX_45 = 45;
    public static final int ATTRS_123_INDEX_46 = 46;
    public static final int ATTRS_123_INDEX_47 = 47;
    public static final int ATTRS_123_INDEX_48 = 48;
    public static final int ATTRS_123_INDEX_49 = 49;
    public static final int ATTRS_123_INDEX_50 = 50;
    public static final int ATTRS_123_INDEX_51 = 51;
    public static final int ATTRS_123_INDEX_52 = 52;
    public static final int ATTRS_123_INDEX_53 = 53;
    public static final int ATTRS_123_INDEX_54 = 54;
    /**
     * The constants resume after the unnamed positions 55 and 56. INDEX_57 reads 2130969530, and
     * INDEX_64 further on reads the last element, 2130969559.
     */
    public static final int ATTRS_123_INDEX_57 = 57;
    public static final int ATTRS_123_INDEX_58 = 58;
    public static final int ATTRS_123_INDEX_59 = 59;
    public static final int ATTRS_123_INDEX_60 = 60;
    public static final int ATTRS_123_INDEX_61 = 61;
    public static final int ATTRS_123_INDEX_62 = 62;
    public static final int ATTRS_123_INDEX_63 = 63;
    public static final int ATTRS_123_INDEX_64 = 64;

    /**
     * ATTRS_124 has three ids, all named. Position 0 holds 16842804, which also opens ATTRS_16,
     * ATTRS_17, ATTRS_26, ATTRS_79 and ATTRS_126.
     */
    public static final int[] ATTRS_124 = {16842804, 2130968968, 2130968969};
    public static final int ATTRS_124_INDEX_0 = 0;
    public static final int ATTRS_124_INDEX_1 = 1;
    public static final int ATTRS_124_INDEX_2 = 2;

    /**
     * ATTRS_125 contains the run from 2130968862 to 2130968867 that also appears in ATTRS_1. The
     * run sits at positions 5 to 10 here and at positions 3 to 8 there.
     */
    public static final int[] ATTRS_125 = {16842927, 16843072, 2130968702, 2130968800, 2130968801, 2130968862,
            2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969249, 2130969250, 2130969302,
            2130969311, 2130969356, 2130969357, 2130969425, 2130969552, 2130969554, 2130969555, 2130969686,
            2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969697, 2130969698};

    public static final int[] ATTRS_126 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968651};

    public static final int[] ATTRS_127 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969722};

    public static final int[] ATTRS_128 = {16842960, 2130968641, 2130968855, 2130968856, 2130968951, 2130969155,
            2130969346, 2130969392, 2130969529, 2130969723, 2130969725};

    public static final int[] ATTRS_129 = {2130968859, 2130969450, 2130969451, 2130969452, 2130969453};

    public static final int[] ATTRS_130 = {16842752, 16842970, 2130969378, 2130969381, 2130969666};

    public static final int[] ATTRS_131 = {16842964, 2130968651, 2130968652};

    public static final int[] ATTRS_132 = {16842948};

    public static final int[] ATTRS_133 = {16842960, 16842994, 16842995};
}
