/*
 * Fixes the file name of the path-matching predicate to OWNERS and passes the other arguments
 * through, so core/OWNERS then matches and core/OWNERS.txt does not.
 */
package lordalia;

import com.googlecode.prolog_cafe.lang.Operation;
import com.googlecode.prolog_cafe.lang.SymbolTerm;
import com.googlecode.prolog_cafe.lang.Term;

/** The /3 helper goal with Name OWNERS. */
class PRED_$dummy_0_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_5 extends PRED_$dummy_3_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_6 {
	PRED_$dummy_0_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
		super(a1, a2, a3, a4, a5, SymbolTerm.intern("OWNERS"), cont);
	}
}
