/*
 * Holds one titled section with a count and an optional, replaceable item list.
 */
package app.model.section

import com.tordetra.galnovan.http.model.ListDTO

class SectionData(
   val title:String,val count:Int, var items:List<ListDTO>?
)
