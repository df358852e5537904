/*
 * Tests one changed file against a file name: exec tries the new path, and also the old path on a
 * rename, then unifies a1 with the first path that matches.
 */
package lordalia;

import com.googlecode.prolog_cafe.lang.Operation;
import com.googlecode.prolog_cafe.lang.Predicate;
import com.googlecode.prolog_cafe.lang.Prolog;
import com.googlecode.prolog_cafe.lang.Term;

/** Succeeds once, a1 = the path, when NewPath, or OldPath on a rename, is a file named a6. */
class PRED_$dummy_3_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_6 extends Predicate {
	private final Term a1, newPath, changeType, oldPath, name;

	PRED_$dummy_3_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
		this.a1 = a1;
		newPath = a3;
		changeType = a4;
		oldPath = a5;
		name = a6;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		for (Term path : "rename".equals(changeType.dereference().name()) ? new Term[] {newPath, oldPath} : new Term[] {newPath}) {
			// The slash prefixes compare whole final segments, so core/OWNERS ends with /OWNERS
			// but core/XOWNERS does not, and a bare OWNERS becomes /OWNERS and matches too.
			if (("/" + path.dereference().name()).endsWith("/" + name.dereference().name())) {
				return a1.unify(path, engine.trail) ? cont : engine.fail();
			}
		}
		return engine.fail();
	}
}
