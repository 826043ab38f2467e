package com.jaldavo.all.documentreader.documentapp;

public final class R {
  public static final class anim {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] AttrTriple = { 2130904309, 2130904310, 2130904362 };

    public static final int[] SecondAttrTriple = { 2130904308, 2130904328, 2130904363 };

    public static final int[] AttrGroup = { 2130904308, 2130904310, 2130904314, 2130904315, 2130904316, 2130904317,
        2130904318, 2130904319, 2130904329, 2130904342, 2130904363, 2130904367, 2130904368, 2130904369,
        2130904371, 2130904372, 2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904378 };

    public static final int[] ViewAttrGroup = { 16842986, 16842987, 2130904308, 2130904311, 2130904312, 2130904313, 2130904320,
        2130904321, 2130904322, 2130904324, 2130904325, 2130904326, 2130904327, 2130904330, 2130904331,
        2130904332, 2130904333, 2130904334, 2130904335, 2130904337, 2130904338, 2130904339, 2130904340,
        2130904343, 2130904344, 2130904350, 2130904351, 2130904352, 2130904353, 2130904354, 2130904355,
        2130904356, 2130904357, 2130904358, 2130904359, 2130904363, 2130904364 };

    public static final int[] AttrPair = { 2130903865, 2130903866 };
  }

  public static final class xml {
  }
}
