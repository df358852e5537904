/*
 * Tries one clause of add_owner_approval/3: commit_delta yields a changed file, a helper goal
 * checks its change type and paths together with the first argument, and on success the third
 * argument is unified with the second argument's list headed by label(ownerApproval, need(_)),
 * followed by a cut. Continuations run in reverse order of construction.
 */
package lordalia;

import com.googlecode.prolog_cafe.builtin.PRED_$cut_1;
import com.googlecode.prolog_cafe.builtin.PRED_$unify_2;
import com.googlecode.prolog_cafe.lang.IntegerTerm;
import com.googlecode.prolog_cafe.lang.ListTerm;
import com.googlecode.prolog_cafe.lang.Operation;
import com.googlecode.prolog_cafe.lang.Prolog;
import com.googlecode.prolog_cafe.lang.StructureTerm;
import com.googlecode.prolog_cafe.lang.Term;
import com.googlecode.prolog_cafe.lang.VariableTerm;

import gerrit.PRED_commit_delta_4;

final class PRED_add_owner_approval_3_1 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term cutMark;
		Term changeType;
		Term newPath;
		Term oldPath;
		Term label;
		Term term;
		// Remember the choice point so the later cut can return to it
		cutMark = new VariableTerm(engine);
		if (!cutMark.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
		changeType = new VariableTerm(engine);
		newPath = new VariableTerm(engine);
		oldPath = new VariableTerm(engine);
		Term[] innerArgs = new Term[1];
		innerArgs[0] = new VariableTerm(engine);
		term = new StructureTerm(PRED_add_owner_approval_3.need, innerArgs);
		Term[] labelArgs = new Term[2];
		labelArgs[0] = PRED_add_owner_approval_3.ownerApproval;
		labelArgs[1] = term;
		label = new StructureTerm(PRED_add_owner_approval_3.label, labelArgs);
		// The second argument becomes the tail, so a2 = [] gives a one-element list holding only
		// the label.
		term = new ListTerm(label, a2);
		cont = new PRED_$cut_1(cutMark, cont);
		cont = new PRED_$unify_2(a3, term, cont);
		// Unlike the two-argument form, the first argument reaches the helper goal alongside the
		// paths that commit_delta binds.
		cont = new PRED_$dummy_3_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_6(new VariableTerm(engine), new VariableTerm(engine), newPath, changeType, oldPath, a1, cont);
		return new PRED_commit_delta_4(PRED_add_owner_approval_3.anyFile, changeType, newPath, oldPath, cont);
	}
}
