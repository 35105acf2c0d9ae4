/*
 * Permission check over a section tree. An action is allowed when the user's copy of the section,
 * or of any ancestor reached through parent codes, lists the action code or 999.
 */
package dsk.repository.common;

import dsk.repository.entity.Section;

import java.util.List;

public class SectionControl 
{
	
	public static boolean control( List<Section> sectionAll, List<Section> sectionUser, String codeSection, String codeAction )
	{
		if ( sectionAll == null ) return false;
		if ( sectionUser == null ) return false;
		if ( codeSection == null ) return false;
		if ( codeAction == null ) return false;
		
		Section sec = getSection(sectionUser,codeSection);
		if ( sec != null )
		{
			for ( String str : sec.getActions() )
				if ( str.equals(codeAction) || str.equals("999") )
					return Boolean.TRUE;
			// The search moves on to the parent section. A null parent code ends the recursion
			// through the null checks above.
			return control(sectionAll,sectionUser,sec.getParentCode(),codeAction);
		}
		else
		{
			// When the user lacks this section, the full list supplies its parent so the climb can
			// continue. A code found in neither list gives false.
			sec = getSection(sectionAll,codeSection);
			if ( sec != null )
			{
				return control(sectionAll,sectionUser,sec.getParentCode(),codeAction);
			}
		}
		return Boolean.FALSE;
	}
	
	private static Section getSection( List<Section> sectionAll,String codeSection )
	{
		Section sec = null;
		for ( Section s : sectionAll )
		{
			if ( s.getCode().equals(codeSection) )
			{
				sec = s;
				break;
			}
		}
		return sec;
	}
}
