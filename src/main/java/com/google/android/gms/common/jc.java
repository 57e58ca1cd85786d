/*
 * Class-load table holding a jd and a je, each given f.a output.
 */
package com.google.android.gms.common;

final class jc
{
  static final f[] entries = { 
    new jd(f.a("")), 
    new je(f.a("")) };
}
