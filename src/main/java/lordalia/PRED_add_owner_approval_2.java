/*
 * Runs add_owner_approval/2 in Prolog Cafe style: exec loads both arguments and the continuation
 * into engine registers, then tries clause1 and keeps clause2 as the fallback for backtracking.
 */
package lordalia;

import com.googlecode.prolog_cafe.lang.Operation;
import com.googlecode.prolog_cafe.lang.Predicate;
import com.googlecode.prolog_cafe.lang.Prolog;
import com.googlecode.prolog_cafe.lang.SymbolTerm;
import com.googlecode.prolog_cafe.lang.Term;

/** add_owner_approval(In, Out): clause 1, else Out = In. */
public class PRED_add_owner_approval_2 extends Predicate.P2 {
	static final SymbolTerm anyFile = SymbolTerm.intern(".*");
	static final SymbolTerm label = SymbolTerm.intern("label", 2);
	static final SymbolTerm ownerApproval = SymbolTerm.intern("Owner-Approval");
	static final SymbolTerm need = SymbolTerm.intern("need", 1);
	static final Operation clause1 = new PRED_add_owner_approval_2_1(), clause2 = new Operation() {
		public Operation exec(Prolog engine) {
			engine.trust(null);
			// As the last alternative, trust drops the choice point, then Out is unified with In,
			// so In = [] gives Out = [].
			return engine.areg1.unify(engine.areg2, engine.trail) ? engine.cont : engine.fail();
		}
	};

	public PRED_add_owner_approval_2(Term a1, Term a2, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		// setB0 must come before jtry2, because it marks where a cut inside the clauses stops.
		engine.setB0();
		return engine.jtry2(clause1, clause2);
	}
}
