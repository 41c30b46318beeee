/*
 * An ArrayList of statements; addStatement appends them in call order.
 */
package xsql.absyn;

import java.util.ArrayList;

public class StatementList extends ArrayList {

	public void addStatement(SqlStatement s){
		add(s);
	}

}
