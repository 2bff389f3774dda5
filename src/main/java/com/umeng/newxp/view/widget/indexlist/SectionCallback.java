/*
 * Declares callbacks for a click on a section and for a click on an item within a section.
 */
package com.umeng.newxp.view.widget.indexlist;

interface SectionCallback {
    
    public void onSectionClick(String sectionId);
     
    public void onItemClick(String sectionId , String itemId, int position);

}
