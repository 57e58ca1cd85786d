/*
 * Gathers the entries arrays of many groups into two flat arrays when the class initializes: one
 * of selected leading entries and one of every entry. Reading each group's static entries field
 * inside the static block initializes that group class first. getAllEntries and getLeadingEntries
 * turn these arrays into HashSets lazily, building each set on its first call and returning that
 * same instance afterwards. concat does the flattening for the full list and keeps group order.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class e {
   /**
    * Cache for getAllEntries; it stays null until the first call, then holds the set built from
    * allEntries.
    */
   private static Set<f> allEntrySet = null;
   // Every entry of every group.
   static final f[] allEntries;
   /**
    * Cache for getLeadingEntries; it stays null until the first call, then holds the set built
    * from leadingEntries.
    */
   private static Set<f> leadingEntrySet = null;
   // The leading entries of each group only.
   static final f[] leadingEntries;

   static {
      // Mostly the first entry of each group, but id and fl each give their first two entries and
      // io gives none, so this is not simply one entry per group of allEntries.
      leadingEntries = new f[]{
         eo.entries[0],
         er.entries[0],
         du.entries[0],
         ji.entries[0],
         aq.entries[0],
         iw.entries[0],
         dx.entries[0],
         bi.entries[0],
         jf.entries[0],
         iz.entries[0],
         dr.entries[0],
         cq.entries[0],
         eg.entries[0],
         s.entries[0],
         cn.entries[0],
         ei.entries[0],
         hd.entries[0],
         bf.entries[0],
         gj.entries[0],
         gm.entries[0],
         ga.entries[0],
         an.entries[0],
         bu.entries[0],
         bo.entries[0],
         br.entries[0],
         gg.entries[0],
         hu.entries[0],
         ah.entries[0],
         ak.entries[0],
         df.entries[0],
         cd.entries[0],
         id.entries[0],
         id.entries[1],
         v.entries[0],
         p.entries[0],
         hx.entries[0],
         hm.entries[0],
         ha.entries[0],
         ca.entries[0],
         fl.entries[0],
         fl.entries[1],
         bl.entries[0],
         bx.entries[0],
         ae.entries[0],
         jq.entries[0],
         bc.entries[0],
         g.entries[0],
         ck.entries[0],
         gs.entries[0],
         gx.entries[0],
         dc.entries[0],
         el.entries[0],
         hg.entries[0],
         fc.entries[0],
         ed.entries[0],
         cz.entries[0],
         jo.entries[0],
         aw.entries[0],
         ez.entries[0],
         ii.entries[0],
         jw.entries[0],
         az.entries[0],
         dl.entries[0],
         fg.entries[0],
         il.entries[0],
         ab.entries[0],
         ch.entries[0],
         gd.entries[0],
         j.entries[0],
         hr.entries[0],
         fy.entries[0],
         ia.entries[0],
         cw.entries[0],
         fp.entries[0],
         it.entries[0],
         jc.entries[0],
         iq.entries[0],
         jt.entries[0],
         di.entries[0],
         jl.entries[0],
         ew.entries[0],
         do_.entries[0],
         ct.entries[0],
         eu.entries[0],
         fv.entries[0],
         y.entries[0],
         gp.entries[0],
         hj.entries[0],
         m.entries[0],
         fi.entries[0],
         at.entries[0],
         ea.entries[0],
         fs.entries[0],
         gu.entries[0],
         hp.entries[0]
      };
      // Order follows the argument list, so io's entries sit right after er's. Every argument must
      // be non-null, or reading its length throws NullPointerException.
      allEntries = concat(
         eo.entries,
         er.entries,
         io.entries,
         du.entries,
         ji.entries,
         aq.entries,
         iw.entries,
         dx.entries,
         bi.entries,
         jf.entries,
         iz.entries,
         dr.entries,
         cq.entries,
         eg.entries,
         s.entries,
         cn.entries,
         ei.entries,
         hd.entries,
         bf.entries,
         gj.entries,
         gm.entries,
         ga.entries,
         an.entries,
         bu.entries,
         bo.entries,
         br.entries,
         gg.entries,
         hu.entries,
         ah.entries,
         ak.entries,
         df.entries,
         cd.entries,
         id.entries,
         v.entries,
         p.entries,
         hx.entries,
         hm.entries,
         ha.entries,
         ca.entries,
         fl.entries,
         bl.entries,
         bx.entries,
         ae.entries,
         jq.entries,
         bc.entries,
         g.entries,
         ck.entries,
         gs.entries,
         gx.entries,
         dc.entries,
         el.entries,
         hg.entries,
         fc.entries,
         ed.entries,
         cz.entries,
         jo.entries,
         aw.entries,
         ez.entries,
         ii.entries,
         jw.entries,
         az.entries,
         dl.entries,
         fg.entries,
         il.entries,
         ab.entries,
         ch.entries,
         gd.entries,
         j.entries,
         hr.entries,
         fy.entries,
         ia.entries,
         cw.entries,
         fp.entries,
         it.entries,
         jc.entries,
         iq.entries,
         jt.entries,
         di.entries,
         jl.entries,
         ew.entries,
         do_.entries,
         ct.entries,
         eu.entries,
         fv.entries,
         y.entries,
         gp.entries,
         hj.entries,
         m.entries,
         fi.entries,
         at.entries,
         ea.entries,
         fs.entries,
         gu.entries,
         hp.entries
      );
   }

   /**
    * The set is built from allEntries once. Equal entries collapse by f's equals and hashCode, so
    * the set may be smaller than the array.
    */
   static Set<f> getAllEntries() {
      if (allEntrySet == null) {
         allEntrySet = toSet(allEntries);
      }

      return allEntrySet;
   }

   private static Set<f> toSet(f[] entries) {
      // Initial capacity is the array length; add drops duplicates.
      HashSet<f> set = new HashSet<>(entries.length);
      for (int index = 0; index < entries.length; ++index) {
         set.add(entries[index]);
      }

      return set;
   }

   /**
    * Works in two passes: first it sums the lengths to size the result exactly, then it copies
    * each group in order. With group lengths 2 and 3, total is 5 and the second group lands at
    * positions 2 to 4. No groups, or only empty ones, give an empty array.
    */
   static f[] concat(f[]... groups) {
      int total = 0;
      for (int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
         total += groups[groupIndex].length;
      }

      f[] result = new f[total];
      int position = 0;

      for (int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
         f[] group = groups[groupIndex];
         for (int index = 0; index < group.length; ++index) {
            result[position] = group[index];
            ++position;
         }
      }

      return result;
   }

   /**
    * Uses the same lazy caching as getAllEntries, over leadingEntries; repeated calls return the
    * identical set instance.
    */
   static Set<f> getLeadingEntries() {
      if (leadingEntrySet == null) {
         leadingEntrySet = toSet(leadingEntries);
      }

      return leadingEntrySet;
   }
}
