/*
 * Applies one long, straight-line series of AND, OR, XOR and AND-NOT steps to the integer word
 * fields of a CipherState, updating them in place through the transform method required by
 * BlockTransform. Each bit position of the words is processed independently, so every bit lane
 * runs its own copy of the same boolean circuit. The bound state object is the only data the steps
 * read or write, and each call continues from whatever values its fields hold at that moment.
 * There are no branches or loops. The order of the steps matters because many fields act as
 * scratch space between being read and being rewritten.
 */
package ads;

/**
 * Runs a fixed sequence of bitsliced boolean operations over the words of a {@link CipherState}.
 * The buffer arguments are not read.
 */
final class BitsliceSubstitution implements BlockTransform {

    /**
     * Single shared CipherState whose word fields are both the inputs and the outputs of the
     * circuit. The reference is fixed for the object's life, but every transform call rewrites the
     * words it points to, so other holders of the same object see the new values at once.
     */
    private final CipherState state;

    /**
     * Binds the state without any check. A null argument is accepted here and only shows up as a
     * NullPointerException at the first field access inside transform.
     */
    private BitsliceSubstitution(CipherState state) {
        this.state = state;
    }

    /**
     * Package-visible way to build the transform. It delegates to the private constructor, which
     * binds the state reference that every later transform call works on.
     */
    BitsliceSubstitution(CipherState state, byte marker) {
        this(state);
    }

    /**
     * Runs the whole circuit once. Every step reads words that earlier steps wrote, so calls on
     * one CipherState must not overlap. A second call does not undo the first; it feeds the
     * already updated words through the same sequence again. The steps keep no locals, so each
     * field doubles as scratch space between being read and being rewritten.
     */
    @Override
    public final void transform(byte[] revKeyBuffer, byte[] inputBuffer) {
        // slice0 absorbs slice1 first so that the fold into slice2 sees the combined word. With
        // slice1 = 0b1100 and slice0 = 0b1010, the new slice0 is 0b0110.
        state.slice0 = state.slice1 ^ state.slice0;
        state.slice2 = state.slice0 ^ state.slice2;
        // OR-ing slice3 last forces slice2 to 1 in every bit lane where slice3 is set, whatever
        // the XOR gave. slice3 keeps its incoming value through several later reads before it is
        // rebuilt near the end.
        state.slice2 |= state.slice3;
        // slice4 becomes (slice4 | slice5) ^ slice6 of the incoming words. slice5 keeps its
        // incoming value through many later reads and is overwritten only in the
        // slice26/slice28/slice108 block.
        state.slice4 |= state.slice5;
        state.slice4 ^= state.slice6;
        // The chain folds the new slice4 into slice7 and then slice7 into slice8, so slice8 ends
        // as slice8 ^ slice7 ^ ((slice4 | slice5) ^ slice6) of the incoming words. With only
        // slice6 = 0b0001 set, slice4, slice7 and slice8 all become 0b0001.
        state.slice7 ^= state.slice4;
        state.slice8 ^= state.slice7;
        // slice7 is reused as scratch for slice9 & slice8. This works only because its earlier
        // value has just been folded into slice8; moving this step above that fold would lose it.
        state.slice7 = state.slice9 & state.slice8;
        state.slice4 = state.slice7 ^ state.slice10;
        state.slice6 = state.slice8 ^ state.slice9;
        // slice0 is rebuilt as slice8 ^ slice9 ^ slice10. Its earlier value was already consumed
        // by the fold into slice2, which is why that fold has to stay at the top.
        state.slice0 = state.slice6 ^ state.slice10;
        // AND-NOT keeps the bits of the left operand where slice11 is clear. slice6 = 0b1010 and
        // slice11 = 0b0110 give 0b1000, which is then XOR-ed with the new slice0 to form slice1.
        state.slice1 = state.slice6 & ~state.slice11;
        state.slice1 = state.slice0 ^ state.slice1;
        // These two steps give slice11 & ~(slice10 & slice6), staging the AND in slice12 itself. A
        // lane keeps its slice11 bit unless both slice10 and slice6 are 1 there.
        state.slice12 = state.slice10 & state.slice6;
        state.slice12 = state.slice11 & ~state.slice12;
        // slice13 is first staged as slice8 | slice9 and folded into slice14. The new slice14 is
        // then folded into slice15 before slice14 is repurposed two steps later.
        state.slice13 = state.slice8 | state.slice9;
        state.slice14 = state.slice13 ^ state.slice14;
        state.slice15 = state.slice14 ^ state.slice15;
        // slice16 must absorb slice8 before slice14 is rebuilt from it, so slice14 reflects the
        // updated slice16 rather than its incoming value.
        state.slice16 = state.slice8 ^ state.slice16;
        state.slice14 = state.slice11 & ~state.slice16;
        // slice13 is rebuilt as slice9 & ~slice8, replacing the OR staged a few steps up. Every
        // later read of slice13 in this block sees the new value.
        state.slice13 = state.slice9 & ~state.slice8;
        state.slice17 = state.slice13 ^ state.slice17;
        state.slice18 = state.slice17 & state.slice11;
        state.slice18 = state.slice0 ^ state.slice18;
        // slice13 now holds slice9 & ~slice8, so slice19 = slice9 & ~slice13 works out to slice9 &
        // slice8. For example, a lane with slice9 = 1 and slice8 = 1 gives slice13 = 0 and slice19
        // = 1.
        state.slice19 = state.slice9 & ~state.slice13;
        state.slice20 = state.slice10 & ~state.slice19;
        state.slice20 = state.slice7 ^ state.slice20;
        // slice19 is folded into slice21, and slice21 into slice22, before slice21 is rebuilt as
        // scratch in the next steps.
        state.slice21 = state.slice19 ^ state.slice21;
        state.slice22 = state.slice21 ^ state.slice22;
        // (slice10 & ~slice13) ^ slice13 equals slice10 | slice13. A lane with slice13 = 1 yields
        // 0 ^ 1, and a lane with slice13 = 0 yields slice10. The result is then masked by slice11
        // and XOR-ed with slice0.
        state.slice21 = state.slice10 & ~state.slice13;
        state.slice21 = state.slice13 ^ state.slice21;
        state.slice21 = state.slice21 & state.slice11;
        state.slice21 = state.slice0 ^ state.slice21;
        // slice7 stages slice10 & slice13 just long enough to fold it into slice14. The next four
        // steps reuse slice7 to build slice20 ^ (slice11 & ~(slice8 ^ (slice10 & ~slice13))).
        state.slice7 = state.slice10 & state.slice13;
        state.slice14 = state.slice7 ^ state.slice14;
        state.slice7 = state.slice10 & ~state.slice13;
        state.slice7 = state.slice8 ^ state.slice7;
        state.slice7 = state.slice11 & ~state.slice7;
        state.slice7 = state.slice20 ^ state.slice7;
        // slice20 is rebuilt as slice8 & ~slice9. Its earlier value was already consumed by the
        // slice7 chain above, so this step must stay below it.
        state.slice20 = state.slice8 & ~state.slice9;
        // (slice8 & ~slice9) | slice9 equals slice8 | slice9, so slice23 starts from the OR of
        // those two words before it is masked and folded.
        state.slice23 = state.slice20 | state.slice9;
        state.slice23 = state.slice10 & state.slice23;
        state.slice23 = state.slice6 ^ state.slice23;
        state.slice23 = state.slice11 & state.slice23;
        state.slice23 = state.slice4 ^ state.slice23;
        // slice10 & slice20 is computed here and again in three later groups because no spare
        // field holds it. slice20 keeps the same value through all of them until it is rebuilt
        // from itself.
        state.slice4 = state.slice10 & state.slice20;
        state.slice4 = state.slice8 ^ state.slice4;
        state.slice12 = state.slice4 ^ state.slice12;
        // slice6 is rebuilt only after slice4 has its new value, so the mask uses slice8 ^
        // (slice10 & slice20), not the slice4 from the top.
        state.slice6 = state.slice11 & ~state.slice4;
        state.slice6 = state.slice0 ^ state.slice6;
        // slice0 narrows to slice10 & slice20 & slice11. Its previous value has already fed
        // slice1, slice18, slice21 and slice6, and is gone after this.
        state.slice0 = state.slice10 & state.slice20;
        state.slice0 = state.slice0 & state.slice11;
        // slice24 absorbs slice20, and slice25 reads that value before slice24 is rebuilt from
        // slice11 and slice17, so these steps cannot be reordered.
        state.slice24 = state.slice20 ^ state.slice24;
        state.slice25 = state.slice24 & ~state.slice11;
        // slice25 reads slice16 before slice16 is rebuilt in the next group from slice10, slice20,
        // slice13, slice11 and slice4.
        state.slice25 = state.slice16 ^ state.slice25;
        state.slice24 = state.slice11 | state.slice24;
        state.slice24 = state.slice17 ^ state.slice24;
        state.slice16 = state.slice10 & state.slice20;
        state.slice16 = state.slice13 ^ state.slice16;
        state.slice16 = state.slice11 | state.slice16;
        state.slice16 = state.slice4 ^ state.slice16;
        // (slice10 & ~slice20) ^ slice20 equals slice10 | slice20, so slice4 ends as slice8 ^
        // (slice11 & (slice10 | slice20)).
        state.slice4 = state.slice10 & ~state.slice20;
        state.slice4 = state.slice20 ^ state.slice4;
        state.slice4 = state.slice11 & state.slice4;
        state.slice4 = state.slice8 ^ state.slice4;
        // slice20 is rebuilt from itself. slice10 & slice20 is read before the write, so the old
        // value is consumed in the same step that replaces it.
        state.slice20 = state.slice10 & state.slice20;
        state.slice20 = state.slice9 ^ state.slice20;
        state.slice20 = state.slice11 | state.slice20;
        state.slice20 = state.slice17 ^ state.slice20;
        // slice17 is rebuilt from slice19 and folded into slice0. Its earlier value was last read
        // when slice20 was formed just above.
        state.slice17 = state.slice10 & state.slice8;
        state.slice17 = state.slice19 ^ state.slice17;
        state.slice0 = state.slice17 ^ state.slice0;
        // A new stage starts with slice17 reset to slice26 & slice5. slice26 still holds its
        // incoming value here and is updated only after the slice71 block.
        state.slice17 = state.slice26 & state.slice5;
        state.slice27 = state.slice17 ^ state.slice27;
        state.slice27 = state.slice28 & state.slice27;
        state.slice27 = state.slice29 ^ state.slice27;
        state.slice30 = state.slice27 ^ state.slice30;
        // slice27 is rebuilt through the nested chain slice35 ^ (slice34 | (slice33 ^ (slice28 &
        // ~(slice32 ^ (slice17 & ~slice31))))). It uses slice28, slice31 and slice32 before any of
        // them is overwritten.
        state.slice27 = state.slice17 & ~state.slice31;
        state.slice27 = state.slice32 ^ state.slice27;
        state.slice27 = state.slice28 & ~state.slice27;
        state.slice27 = state.slice33 ^ state.slice27;
        state.slice27 = state.slice34 | state.slice27;
        state.slice27 = state.slice35 ^ state.slice27;
        state.slice36 = state.slice27 ^ state.slice36;
        // slice37 is complete here and from now on acts as a per-bit selector. The following steps
        // AND, AND-NOT or OR it with other words, so each lane picks one of two precomputed
        // results depending on its slice37 bit.
        state.slice37 = state.slice36 ^ state.slice37;
        // In lanes where slice37 is 0 this yields slice16 & slice38; where it is 1, it yields
        // (slice16 ^ ~slice22) & slice38. The result is folded with slice4 further down.
        state.slice22 = state.slice37 & ~state.slice22;
        state.slice22 = state.slice16 ^ state.slice22;
        state.slice22 = state.slice22 & state.slice38;
        state.slice14 = state.slice37 & ~state.slice14;
        state.slice14 = state.slice12 ^ state.slice14;
        // slice41 is OR-ed last, so any lane with slice41 = 1 gives 1 in slice12 whatever slice40,
        // slice39 and slice37 hold.
        state.slice12 = state.slice39 | state.slice37;
        state.slice12 = state.slice40 ^ state.slice12;
        state.slice12 = state.slice41 | state.slice12;
        // slice39 is read here before the next group overwrites it, so this step has to stay above
        // it.
        state.slice16 = state.slice37 & state.slice42;
        state.slice16 = state.slice39 ^ state.slice16;
        state.slice16 = state.slice41 | state.slice16;
        // slice43 is read here with its incoming value. It is read again for slice63 below and
        // only rebuilt when the slice71 block starts.
        state.slice39 = state.slice43 & ~state.slice37;
        state.slice39 = state.slice44 ^ state.slice39;
        state.slice16 = state.slice39 ^ state.slice16;
        state.slice16 = state.slice16 & ~state.slice45;
        state.slice46 = state.slice46 | state.slice37;
        state.slice46 = state.slice47 ^ state.slice46;
        state.slice46 = state.slice41 | state.slice46;
        state.slice7 = state.slice37 & state.slice7;
        state.slice7 = state.slice24 ^ state.slice7;
        // In the following groups slice48, slice50, slice51, slice56, slice61, slice63, slice64
        // and slice67 are each combined with slice37 using their own incoming value, then folded
        // with a partner word.
        state.slice48 = state.slice48 & ~state.slice37;
        state.slice48 = state.slice44 ^ state.slice48;
        state.slice49 = state.slice48 ^ state.slice49;
        state.slice50 = state.slice50 & ~state.slice37;
        state.slice50 = state.slice11 ^ state.slice50;
        state.slice50 = state.slice50 & ~state.slice41;
        state.slice51 = state.slice51 & ~state.slice37;
        state.slice51 = state.slice41 | state.slice51;
        // slice15 ends as slice14 ^ (slice38 & ~(slice0 ^ (slice37 & ~slice15))) and is folded
        // into slice52. slice52 is final from here and serves as a mask for the rest of the
        // method.
        state.slice15 = state.slice37 & ~state.slice15;
        state.slice15 = state.slice0 ^ state.slice15;
        state.slice15 = state.slice38 & ~state.slice15;
        state.slice15 = state.slice14 ^ state.slice15;
        state.slice52 = state.slice15 ^ state.slice52;
        // slice53 absorbs slice37 directly. The result is folded into slice54 before slice53 is
        // rebuilt as slice52 | slice4 in the slice85 block.
        state.slice53 = state.slice53 ^ state.slice37;
        state.slice54 = state.slice53 ^ state.slice54;
        // slice4 and slice22 both pass into slice55 here. slice22 was already masked by slice38
        // above, so slice55 takes slice4 ^ that masked value.
        state.slice4 = state.slice37 & ~state.slice4;
        state.slice4 = state.slice6 ^ state.slice4;
        state.slice22 = state.slice4 ^ state.slice22;
        state.slice55 = state.slice22 ^ state.slice55;
        state.slice56 = state.slice56 & ~state.slice37;
        state.slice56 = state.slice40 ^ state.slice56;
        // slice12 combines slice56 with its slice41-forced value from above and is cleared
        // wherever slice45 is 1. It is then XOR-ed with slice54 and folded into slice57, after
        // which slice12 is reused for slice58 | slice57.
        state.slice12 = state.slice56 ^ state.slice12;
        state.slice12 = state.slice12 & ~state.slice45;
        state.slice12 = state.slice54 ^ state.slice12;
        state.slice57 = state.slice12 ^ state.slice57;
        state.slice12 = state.slice58 | state.slice57;
        // slice18 is narrowed to slice38 & ~(slice21 ^ (slice37 & slice18)) and held until the
        // slice20 result is ready. Its final fold also reads slice3, which keeps its incoming
        // value until the slice152 block.
        state.slice18 = state.slice37 & state.slice18;
        state.slice18 = state.slice21 ^ state.slice18;
        state.slice18 = state.slice38 & ~state.slice18;
        state.slice59 = state.slice37 & state.slice59;
        state.slice59 = state.slice41 | state.slice59;
        // slice25 reads slice7 after slice7 was rebuilt as slice24 ^ (slice37 & slice7), so the
        // slice7 group must run first. The result is folded into slice60.
        state.slice25 = state.slice37 & ~state.slice25;
        state.slice25 = state.slice23 ^ state.slice25;
        state.slice25 = state.slice38 & state.slice25;
        state.slice25 = state.slice7 ^ state.slice25;
        state.slice60 = state.slice25 ^ state.slice60;
        state.slice20 = state.slice37 & ~state.slice20;
        state.slice20 = state.slice1 ^ state.slice20;
        state.slice18 = state.slice20 ^ state.slice18;
        state.slice18 = state.slice18 ^ state.slice3;
        // slice50 from above is folded with slice61, OR-ed with slice45 and XOR-ed with slice49.
        // The whole result is then folded into slice62, which becomes a fixed operand for later
        // blocks.
        state.slice61 = state.slice61 & ~state.slice37;
        state.slice61 = state.slice11 ^ state.slice61;
        state.slice50 = state.slice61 ^ state.slice50;
        state.slice50 = state.slice45 | state.slice50;
        state.slice50 = state.slice49 ^ state.slice50;
        state.slice62 = state.slice50 ^ state.slice62;
        // slice50 and slice49 both start as slice52 | slice62. XOR-ing slice62 back in turns
        // slice49 into slice52 & ~slice62, so a lane with slice52 = 1 and slice62 = 1 ends at 0.
        state.slice50 = state.slice52 | state.slice62;
        state.slice49 = state.slice52 | state.slice62;
        state.slice49 = state.slice62 ^ state.slice49;
        // slice61, slice20 and slice1 all start from the same slice62 & ~slice52. Each is combined
        // with a different word later, once slice85 or slice139 is ready.
        state.slice61 = state.slice62 & ~state.slice52;
        state.slice20 = state.slice62 & ~state.slice52;
        state.slice1 = state.slice62 & ~state.slice52;
        // slice63 and slice64 are each OR-ed with slice37 and combined with slice43, slice46,
        // slice59 and slice45 before the result is folded into slice65.
        state.slice63 = state.slice63 | state.slice37;
        state.slice63 = state.slice43 ^ state.slice63;
        state.slice46 = state.slice63 ^ state.slice46;
        state.slice64 = state.slice64 | state.slice37;
        state.slice59 = state.slice64 ^ state.slice59;
        state.slice59 = state.slice45 | state.slice59;
        state.slice59 = state.slice46 ^ state.slice59;
        state.slice65 = state.slice59 ^ state.slice65;
        // slice59 is reused for slice65 & ~slice66 only after its previous value has been folded
        // into slice65.
        state.slice59 = state.slice65 & ~state.slice66;
        // slice67 is folded through slice51 and slice16 into slice68. slice16 is then reused to
        // hold slice60 & ~slice68.
        state.slice67 = state.slice67 | state.slice37;
        state.slice67 = state.slice47 ^ state.slice67;
        state.slice51 = state.slice67 ^ state.slice51;
        state.slice16 = state.slice51 ^ state.slice16;
        state.slice68 = state.slice16 ^ state.slice68;
        state.slice16 = state.slice60 & ~state.slice68;
        // slice17 & ~slice31 is computed twice: once into slice51, where slice28 then masks it,
        // and once into slice17 itself. The first copy must be taken before slice17 is
        // overwritten.
        state.slice51 = state.slice17 & ~state.slice31;
        state.slice51 = state.slice28 & state.slice51;
        state.slice17 = state.slice17 & ~state.slice31;
        state.slice17 = state.slice69 ^ state.slice17;
        state.slice51 = state.slice17 ^ state.slice51;
        state.slice51 = state.slice34 | state.slice51;
        state.slice51 = state.slice70 ^ state.slice51;
        // slice2, unchanged since it was built at the top from slice0, slice2 and slice3, absorbs
        // slice51 and is folded into slice71. From here slice71 selects in the next block together
        // with slice72, slice73, slice74 and slice76.
        state.slice2 = state.slice51 ^ state.slice2;
        state.slice71 = state.slice2 ^ state.slice71;
        state.slice2 = state.slice72 | state.slice71;
        // slice70 and slice69 both become (slice73 | slice71) & ~slice74. slice67 = (slice73 |
        // slice71) & ~slice73 reduces to slice71 & ~slice73.
        state.slice51 = state.slice73 | state.slice71;
        state.slice70 = state.slice51 & ~state.slice74;
        state.slice17 = state.slice72 | state.slice51;
        state.slice69 = state.slice51 & ~state.slice74;
        state.slice67 = state.slice51 & ~state.slice73;
        state.slice47 = state.slice74 | state.slice51;
        state.slice46 = state.slice71 ^ state.slice73;
        // slice64 takes slice74 | slice46 and is XOR-ed with slice71. The OR is recomputed a few
        // steps down because this step has already replaced it.
        state.slice64 = state.slice74 | state.slice46;
        state.slice64 = state.slice71 ^ state.slice64;
        state.slice63 = state.slice46 & ~state.slice72;
        state.slice75 = state.slice46 ^ state.slice75;
        state.slice75 = state.slice75 & ~state.slice72;
        state.slice75 = state.slice64 ^ state.slice75;
        state.slice64 = state.slice74 | state.slice46;
        // slice46 ^ (slice74 | slice46) equals slice74 & ~slice46. A lane with slice46 = 1 gives
        // 0, and a lane with slice46 = 0 gives slice74.
        state.slice64 = state.slice46 ^ state.slice64;
        // slice17 reads slice75 as built just above, before slice75 is rebuilt as slice46 ^
        // slice74. Lanes where slice77 is 1 are cleared at the end.
        state.slice17 = state.slice64 ^ state.slice17;
        state.slice17 = state.slice76 | state.slice17;
        state.slice17 = state.slice75 ^ state.slice17;
        state.slice17 = state.slice17 & ~state.slice77;
        state.slice75 = state.slice46 ^ state.slice74;
        state.slice64 = state.slice78 & state.slice71;
        state.slice43 = state.slice71 ^ state.slice76;
        state.slice25 = state.slice43 ^ state.slice78;
        state.slice7 = state.slice76 | state.slice71;
        // slice23 and slice7 both receive slice78 & ~(slice76 | slice71). slice23 is folded into
        // slice79 between the two copies, while slice7 is kept unchanged for the slice36 steps
        // further down.
        state.slice23 = state.slice78 & ~state.slice7;
        state.slice79 = state.slice23 ^ state.slice79;
        state.slice79 = state.slice80 & ~state.slice79;
        state.slice7 = state.slice78 & ~state.slice7;
        state.slice23 = state.slice71 & ~state.slice73;
        state.slice21 = state.slice23 & ~state.slice74;
        // At this point slice67 equals slice71 & ~slice73, the same word as slice23. So slice67 ^
        // (slice23 & ~slice74) reduces to slice23 & slice74 before the OR with slice72.
        state.slice21 = state.slice67 ^ state.slice21;
        state.slice21 = state.slice72 | state.slice21;
        state.slice69 = state.slice23 ^ state.slice69;
        state.slice69 = state.slice69 & ~state.slice72;
        // slice23 & ~slice74 is formed three times in this block because each copy is combined
        // with a different word, and slice23 itself is only overwritten by the third.
        state.slice54 = state.slice23 & ~state.slice74;
        state.slice54 = state.slice71 ^ state.slice54;
        state.slice21 = state.slice54 ^ state.slice21;
        state.slice23 = state.slice23 & ~state.slice74;
        state.slice23 = state.slice46 ^ state.slice23;
        state.slice81 = state.slice23 ^ state.slice81;
        state.slice81 = state.slice81 & ~state.slice76;
        state.slice81 = state.slice21 ^ state.slice81;
        state.slice81 = state.slice81 | state.slice77;
        // slice23 = slice73 & ~(slice71 & slice73) reduces to slice73 & ~slice71.
        state.slice21 = state.slice71 & state.slice73;
        state.slice23 = state.slice73 & ~state.slice21;
        state.slice46 = state.slice74 | state.slice23;
        // slice46 reads slice67 before slice67 is rebuilt as slice74 | slice23 in the next steps;
        // swapping them would change slice46.
        state.slice46 = state.slice67 ^ state.slice46;
        state.slice46 = state.slice46 & ~state.slice72;
        state.slice67 = state.slice74 | state.slice23;
        // slice2 still holds slice72 | slice71 from the start of this block. It is combined with
        // slice67 and cleared where slice76 is 1.
        state.slice2 = state.slice67 ^ state.slice2;
        state.slice2 = state.slice2 & ~state.slice76;
        state.slice67 = state.slice72 | state.slice67;
        state.slice67 = state.slice75 ^ state.slice67;
        state.slice47 = state.slice23 ^ state.slice47;
        state.slice63 = state.slice47 ^ state.slice63;
        state.slice63 = state.slice63 & ~state.slice76;
        state.slice47 = state.slice47 & ~state.slice72;
        state.slice47 = state.slice71 ^ state.slice47;
        state.slice63 = state.slice47 ^ state.slice63;
        state.slice63 = state.slice77 | state.slice63;
        // (slice21 & ~slice74) ^ slice21 equals slice21 & slice74, so slice47 becomes slice71 &
        // slice73 & slice74 & ~slice72.
        state.slice47 = state.slice21 & ~state.slice74;
        state.slice47 = state.slice21 ^ state.slice47;
        state.slice47 = state.slice47 & ~state.slice72;
        state.slice70 = state.slice21 ^ state.slice70;
        state.slice70 = state.slice70 ^ state.slice72;
        state.slice23 = state.slice74 | state.slice21;
        state.slice23 = state.slice51 ^ state.slice23;
        state.slice69 = state.slice23 ^ state.slice69;
        state.slice21 = state.slice21 & ~state.slice74;
        state.slice21 = state.slice71 ^ state.slice21;
        state.slice47 = state.slice21 ^ state.slice47;
        state.slice47 = state.slice47 & ~state.slice76;
        state.slice47 = state.slice70 ^ state.slice47;
        state.slice63 = state.slice47 ^ state.slice63;
        // slice26 is updated only here. Its incoming value was read earlier for slice17, and the
        // updated value feeds the later slice108 and slice28 blocks.
        state.slice26 = state.slice63 ^ state.slice26;
        // slice63 takes slice73 & ~slice71, the same value slice23 held earlier in this block.
        // After feeding slice82 it is kept unchanged for the slice2 steps below.
        state.slice63 = state.slice73 & ~state.slice71;
        state.slice82 = state.slice63 ^ state.slice82;
        state.slice83 = state.slice82 ^ state.slice83;
        state.slice83 = state.slice76 | state.slice83;
        state.slice83 = state.slice69 ^ state.slice83;
        state.slice81 = state.slice83 ^ state.slice81;
        // slice84 becomes final here and, with slice57, drives the next group.
        state.slice84 = state.slice81 ^ state.slice84;
        state.slice81 = state.slice84 | state.slice57;
        state.slice83 = state.slice57 & ~state.slice84;
        state.slice69 = state.slice84 | state.slice57;
        state.slice47 = state.slice58 & state.slice69;
        state.slice47 = state.slice83 ^ state.slice47;
        state.slice47 = state.slice55 | state.slice47;
        state.slice69 = state.slice69 & ~state.slice55;
        state.slice70 = state.slice57 & ~state.slice84;
        // slice21, slice23 and slice51 all start as slice84 | slice57. XOR-ing slice57 turns
        // slice51 into slice84 & ~slice57.
        state.slice21 = state.slice84 | state.slice57;
        state.slice23 = state.slice84 | state.slice57;
        state.slice51 = state.slice84 | state.slice57;
        state.slice51 = state.slice57 ^ state.slice51;
        // slice46 still holds the slice72-masked word from the slice71 block. It absorbs slice82
        // and slice76 and passes through slice17 into slice85.
        state.slice46 = state.slice82 ^ state.slice46;
        state.slice46 = state.slice46 ^ state.slice76;
        state.slice17 = state.slice46 ^ state.slice17;
        state.slice85 = state.slice17 ^ state.slice85;
        // slice85 and slice62 now drive the next group together with slice52. slice20, which still
        // holds slice62 & ~slice52, absorbs slice85 ^ slice62.
        state.slice17 = state.slice85 ^ state.slice62;
        state.slice20 = state.slice17 ^ state.slice20;
        state.slice46 = state.slice17 & ~state.slice52;
        state.slice46 = state.slice85 ^ state.slice46;
        state.slice82 = state.slice17 ^ state.slice52;
        // slice50, still holding slice52 | slice62, absorbs slice85 & slice62. slice75 is then
        // reused for slice62 & ~slice85, so slice54 = slice62 & ~slice75 reduces to slice62 &
        // slice85.
        state.slice75 = state.slice85 & state.slice62;
        state.slice50 = state.slice75 ^ state.slice50;
        state.slice75 = state.slice62 & ~state.slice85;
        state.slice54 = state.slice62 & ~state.slice75;
        state.slice56 = state.slice75 & ~state.slice52;
        state.slice56 = state.slice62 ^ state.slice56;
        state.slice40 = state.slice75 ^ state.slice52;
        state.slice22 = state.slice75 & ~state.slice52;
        state.slice22 = state.slice85 ^ state.slice22;
        state.slice4 = state.slice85 & ~state.slice62;
        state.slice61 = state.slice4 ^ state.slice61;
        // slice4 ^ (slice52 | slice4) equals slice52 & ~slice4, so slice6 keeps slice52 only in
        // lanes where slice85 & ~slice62 is 0.
        state.slice6 = state.slice52 | state.slice4;
        state.slice6 = state.slice4 ^ state.slice6;
        state.slice53 = state.slice52 | state.slice4;
        state.slice15 = state.slice4 & ~state.slice52;
        // (slice85 & ~slice62) | slice62 reduces to slice62 | slice85, the same word slice0
        // receives a few steps down.
        state.slice4 = state.slice62 | state.slice4;
        state.slice14 = state.slice4 & ~state.slice52;
        state.slice4 = state.slice4 & ~state.slice52;
        state.slice4 = state.slice54 ^ state.slice4;
        state.slice0 = state.slice62 | state.slice85;
        state.slice14 = state.slice0 ^ state.slice14;
        state.slice48 = state.slice52 | state.slice0;
        state.slice48 = state.slice17 ^ state.slice48;
        // slice63 still holds slice73 & ~slice71 here and is masked by ~slice72 before joining
        // slice2. slice2 is then OR-ed with slice77 and XOR-ed with the rebuilt slice63 before
        // being folded into slice86.
        state.slice63 = state.slice63 & ~state.slice72;
        state.slice2 = state.slice63 ^ state.slice2;
        state.slice2 = state.slice77 | state.slice2;
        state.slice63 = state.slice76 | state.slice63;
        state.slice63 = state.slice67 ^ state.slice63;
        state.slice2 = state.slice63 ^ state.slice2;
        state.slice86 = state.slice2 ^ state.slice86;
        // A new group over slice71, slice76, slice78, slice80 and slice9 begins. slice64, still
        // holding slice78 & slice71, absorbs slice71 & slice76.
        state.slice2 = state.slice71 & state.slice76;
        state.slice64 = state.slice2 ^ state.slice64;
        state.slice2 = state.slice78 & state.slice2;
        state.slice63 = state.slice76 & ~state.slice71;
        state.slice67 = state.slice63 | state.slice9;
        state.slice67 = state.slice64 ^ state.slice67;
        state.slice67 = state.slice80 & ~state.slice67;
        // slice76 & ~(slice76 & ~slice71) reduces to slice76 & slice71.
        state.slice64 = state.slice76 & ~state.slice63;
        state.slice44 = state.slice64 & ~state.slice9;
        state.slice24 = state.slice78 & ~state.slice64;
        state.slice24 = state.slice71 ^ state.slice24;
        state.slice64 = state.slice9 | state.slice64;
        state.slice64 = state.slice71 ^ state.slice64;
        state.slice64 = state.slice80 & ~state.slice64;
        // slice39 and slice24 both take slice78 & slice63. slice24 is computed again a few steps
        // later because in between it holds slice71 ^ (slice78 & ~slice64), which feeds slice87.
        state.slice39 = state.slice78 & state.slice63;
        state.slice87 = state.slice63 ^ state.slice87;
        state.slice87 = state.slice87 | state.slice9;
        state.slice87 = state.slice24 ^ state.slice87;
        state.slice24 = state.slice78 & state.slice63;
        state.slice2 = state.slice63 ^ state.slice2;
        state.slice36 = state.slice71 & ~state.slice76;
        state.slice27 = state.slice78 & state.slice36;
        state.slice27 = state.slice63 ^ state.slice27;
        // slice63 reads slice27 before slice27 is widened by slice9 and XOR-ed with slice2, so
        // this step must come first.
        state.slice63 = state.slice27 | state.slice9;
        state.slice63 = state.slice88 ^ state.slice63;
        state.slice27 = state.slice27 | state.slice9;
        state.slice27 = state.slice2 ^ state.slice27;
        state.slice67 = state.slice27 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice38;
        state.slice24 = state.slice36 ^ state.slice24;
        // slice7 still holds slice78 & ~(slice76 | slice71) here and absorbs slice36 = slice71 &
        // ~slice76.
        state.slice7 = state.slice36 ^ state.slice7;
        state.slice27 = state.slice9 | state.slice7;
        state.slice27 = state.slice25 ^ state.slice27;
        state.slice64 = state.slice27 ^ state.slice64;
        state.slice44 = state.slice7 ^ state.slice44;
        state.slice44 = state.slice80 & ~state.slice44;
        state.slice44 = state.slice87 ^ state.slice44;
        state.slice7 = state.slice80 & state.slice7;
        state.slice7 = state.slice89 ^ state.slice7;
        state.slice7 = state.slice38 | state.slice7;
        state.slice7 = state.slice44 ^ state.slice7;
        state.slice90 = state.slice7 ^ state.slice90;
        // slice76 | (slice71 & ~slice76) reduces to slice76 | slice71.
        state.slice36 = state.slice76 | state.slice36;
        state.slice7 = state.slice36 & ~state.slice9;
        state.slice7 = state.slice24 ^ state.slice7;
        state.slice7 = state.slice80 & ~state.slice7;
        state.slice7 = state.slice63 ^ state.slice7;
        state.slice7 = state.slice38 & ~state.slice7;
        state.slice7 = state.slice64 ^ state.slice7;
        // slice91 is final here and drives the next group together with slice65, slice66 and
        // slice52.
        state.slice91 = state.slice7 ^ state.slice91;
        state.slice7 = state.slice65 & state.slice91;
        state.slice63 = state.slice91 ^ state.slice66;
        state.slice7 = state.slice63 ^ state.slice7;
        state.slice24 = state.slice65 & ~state.slice63;
        state.slice24 = state.slice91 ^ state.slice24;
        // Several words in this group start equal. slice44, slice89, slice19, slice100 and
        // slice101 each start from slice65 & ~slice91; slice35 and slice33 from slice65 & slice88;
        // slice95, slice96 and slice94 from slice65 & slice94. Each is then combined with a
        // different partner.
        state.slice44 = state.slice65 & ~state.slice91;
        state.slice89 = state.slice65 & ~state.slice91;
        state.slice87 = state.slice91 & ~state.slice52;
        // slice87 is slice91 & ~slice52, so slice91 & ~slice87 reduces to slice91 & slice52, the
        // same word slice2 receives next.
        state.slice27 = state.slice91 & ~state.slice87;
        state.slice2 = state.slice52 & state.slice91;
        state.slice88 = state.slice91 & ~state.slice66;
        state.slice35 = state.slice65 & state.slice88;
        state.slice33 = state.slice65 & state.slice88;
        // With slice88 = slice91 & ~slice66, slice88 | slice66 reduces to slice91 | slice66. The
        // same OR is rebuilt into slice101 further down, after slice32 has been overwritten.
        state.slice32 = state.slice88 | state.slice66;
        state.slice29 = state.slice65 & state.slice32;
        state.slice29 = state.slice88 ^ state.slice29;
        state.slice32 = state.slice65 & state.slice32;
        state.slice19 = state.slice66 & state.slice91;
        state.slice35 = state.slice19 ^ state.slice35;
        state.slice13 = state.slice65 & state.slice19;
        state.slice89 = state.slice19 ^ state.slice89;
        state.slice19 = state.slice65 & ~state.slice91;
        state.slice19 = state.slice63 ^ state.slice19;
        state.slice92 = state.slice52 & ~state.slice91;
        // slice91 | (slice52 & ~slice91) reduces to slice91 | slice52.
        state.slice93 = state.slice91 | state.slice92;
        state.slice94 = state.slice66 & ~state.slice91;
        state.slice95 = state.slice65 & state.slice94;
        state.slice95 = state.slice63 ^ state.slice95;
        state.slice96 = state.slice65 & state.slice94;
        // slice94 is slice66 & ~slice91 here, so slice66 & ~slice94 reduces to slice66 & slice91.
        state.slice97 = state.slice66 & ~state.slice94;
        state.slice59 = state.slice97 ^ state.slice59;
        state.slice98 = state.slice65 & ~state.slice97;
        state.slice98 = state.slice66 ^ state.slice98;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice94 = state.slice65 & state.slice94;
        state.slice94 = state.slice66 ^ state.slice94;
        state.slice99 = state.slice52 ^ state.slice91;
        state.slice100 = state.slice65 & ~state.slice91;
        state.slice100 = state.slice91 ^ state.slice100;
        state.slice101 = state.slice91 | state.slice66;
        state.slice44 = state.slice101 ^ state.slice44;
        state.slice102 = state.slice65 & ~state.slice101;
        state.slice102 = state.slice63 ^ state.slice102;
        state.slice96 = state.slice101 ^ state.slice96;
        state.slice33 = state.slice101 ^ state.slice33;
        state.slice101 = state.slice65 & ~state.slice91;
        state.slice101 = state.slice66 ^ state.slice101;
        // slice36 holds slice76 | slice71 at this point. So slice63 becomes slice25 ^ (slice9 &
        // slice78 & (slice76 | slice71)) before it passes through slice103 and slice67 into
        // slice104.
        state.slice63 = state.slice78 & state.slice36;
        state.slice63 = state.slice9 & state.slice63;
        state.slice63 = state.slice25 ^ state.slice63;
        state.slice103 = state.slice63 ^ state.slice103;
        state.slice67 = state.slice103 ^ state.slice67;
        state.slice104 = state.slice67 ^ state.slice104;
        // slice43 still holds slice71 ^ slice76 from the slice71 block. The chain built from it is
        // XOR-ed into slice79, OR-ed with slice38 and XOR-ed with slice64 and slice31.
        state.slice36 = state.slice78 & state.slice36;
        state.slice36 = state.slice43 ^ state.slice36;
        state.slice36 = state.slice36 | state.slice9;
        state.slice36 = state.slice39 ^ state.slice36;
        state.slice79 = state.slice36 ^ state.slice79;
        state.slice79 = state.slice38 | state.slice79;
        state.slice79 = state.slice64 ^ state.slice79;
        // slice31 is read here with its incoming value; it is rebuilt only in the slice108 block
        // that follows.
        state.slice79 = state.slice79 ^ state.slice31;
        // slice105 takes slice108 ^ (slice107 & ~(slice106 ^ (slice105 & ~slice5))) of the
        // incoming words and is folded into slice109. After that, slice105 through slice108 are
        // free for scratch use.
        state.slice105 = state.slice105 & ~state.slice5;
        state.slice105 = state.slice106 ^ state.slice105;
        state.slice105 = state.slice107 & ~state.slice105;
        state.slice105 = state.slice108 ^ state.slice105;
        state.slice109 = state.slice105 ^ state.slice109;
        // slice109 through slice113 drive this group. slice110 & ~(slice109 & slice110) reduces to
        // slice110 & ~slice109.
        state.slice105 = state.slice109 & state.slice110;
        state.slice108 = state.slice110 & ~state.slice105;
        // slice105 ^ (slice111 & slice105) reduces to slice105 & ~slice111.
        state.slice107 = state.slice111 & state.slice105;
        state.slice107 = state.slice105 ^ state.slice107;
        // slice105 ^ (slice111 & ~slice105) reduces to slice105 | slice111, so slice106 becomes
        // slice112 & (slice105 | slice111).
        state.slice106 = state.slice111 & ~state.slice105;
        state.slice106 = state.slice105 ^ state.slice106;
        state.slice106 = state.slice112 & state.slice106;
        state.slice64 = state.slice111 & ~state.slice105;
        state.slice64 = state.slice108 ^ state.slice64;
        state.slice64 = state.slice112 & ~state.slice64;
        state.slice108 = state.slice111 & ~state.slice105;
        state.slice36 = state.slice111 & state.slice105;
        // slice111 & ~slice105 is recomputed for slice106, slice64 and slice108 because each copy
        // is used differently. slice105 itself is overwritten only after every read of slice109 &
        // slice110.
        state.slice105 = state.slice111 & ~state.slice105;
        state.slice39 = state.slice109 ^ state.slice110;
        state.slice43 = state.slice112 & ~state.slice39;
        state.slice43 = state.slice107 ^ state.slice43;
        state.slice43 = state.slice113 | state.slice43;
        state.slice36 = state.slice39 ^ state.slice36;
        state.slice106 = state.slice36 ^ state.slice106;
        state.slice36 = state.slice112 & ~state.slice39;
        state.slice107 = state.slice111 & state.slice39;
        state.slice107 = state.slice110 ^ state.slice107;
        state.slice64 = state.slice107 ^ state.slice64;
        state.slice107 = state.slice111 & state.slice39;
        state.slice107 = state.slice109 ^ state.slice107;
        state.slice67 = state.slice112 & ~state.slice107;
        state.slice67 = state.slice109 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice113;
        state.slice103 = state.slice112 & ~state.slice107;
        state.slice103 = state.slice108 ^ state.slice103;
        state.slice103 = state.slice113 | state.slice103;
        state.slice103 = state.slice106 ^ state.slice103;
        // slice106 is reused for slice109 | slice110 after its earlier value has been folded into
        // slice103.
        state.slice106 = state.slice109 | state.slice110;
        state.slice108 = state.slice111 & state.slice106;
        state.slice108 = state.slice110 ^ state.slice108;
        state.slice108 = state.slice112 | state.slice108;
        state.slice108 = state.slice107 ^ state.slice108;
        state.slice43 = state.slice108 ^ state.slice43;
        // slice108 reads slice43 before slice43 is widened by slice114, so these two steps cannot
        // swap.
        state.slice108 = state.slice114 & state.slice43;
        state.slice43 = state.slice43 | state.slice114;
        state.slice107 = state.slice111 & ~state.slice106;
        state.slice107 = state.slice39 ^ state.slice107;
        state.slice36 = state.slice107 ^ state.slice36;
        state.slice36 = state.slice36 & ~state.slice113;
        state.slice36 = state.slice64 ^ state.slice36;
        state.slice64 = state.slice36 & ~state.slice114;
        state.slice64 = state.slice103 ^ state.slice64;
        // slice115 is final here and, with slice84, selects among the words prepared in the
        // slice91 group.
        state.slice115 = state.slice64 ^ state.slice115;
        state.slice64 = state.slice115 & ~state.slice19;
        state.slice64 = state.slice24 ^ state.slice64;
        state.slice64 = state.slice84 | state.slice64;
        state.slice97 = state.slice115 & ~state.slice97;
        state.slice97 = state.slice32 ^ state.slice97;
        // slice98 still holds slice66 ^ (slice65 & ~slice97) from the slice91 group. It is read
        // here before being rebuilt from slice44 further down.
        state.slice29 = state.slice29 | state.slice115;
        state.slice29 = state.slice98 ^ state.slice29;
        state.slice32 = state.slice115 & state.slice33;
        state.slice32 = state.slice59 ^ state.slice32;
        state.slice101 = state.slice115 & state.slice101;
        state.slice101 = state.slice102 ^ state.slice101;
        state.slice101 = state.slice84 | state.slice101;
        state.slice24 = state.slice66 & ~state.slice115;
        state.slice24 = state.slice35 ^ state.slice24;
        state.slice107 = state.slice115 & ~state.slice33;
        state.slice107 = state.slice19 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice84;
        state.slice107 = state.slice32 ^ state.slice107;
        state.slice32 = state.slice115 & state.slice35;
        state.slice32 = state.slice35 ^ state.slice32;
        state.slice32 = state.slice84 | state.slice32;
        state.slice32 = state.slice97 ^ state.slice32;
        state.slice96 = state.slice115 & ~state.slice96;
        state.slice96 = state.slice91 ^ state.slice96;
        state.slice96 = state.slice96 & ~state.slice84;
        state.slice96 = state.slice29 ^ state.slice96;
        state.slice89 = state.slice115 & state.slice89;
        state.slice89 = state.slice98 ^ state.slice89;
        state.slice89 = state.slice89 & ~state.slice84;
        state.slice98 = state.slice44 | state.slice115;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice98 = state.slice98 & ~state.slice84;
        state.slice98 = state.slice24 ^ state.slice98;
        state.slice44 = state.slice115 & ~state.slice44;
        state.slice44 = state.slice100 ^ state.slice44;
        state.slice89 = state.slice44 ^ state.slice89;
        state.slice7 = state.slice115 & ~state.slice7;
        state.slice7 = state.slice88 ^ state.slice7;
        state.slice64 = state.slice7 ^ state.slice64;
        state.slice100 = state.slice115 & state.slice100;
        state.slice100 = state.slice102 ^ state.slice100;
        state.slice101 = state.slice100 ^ state.slice101;
        state.slice94 = state.slice94 & ~state.slice115;
        state.slice94 = state.slice59 ^ state.slice94;
        state.slice94 = state.slice84 | state.slice94;
        state.slice13 = state.slice115 & ~state.slice13;
        state.slice13 = state.slice95 ^ state.slice13;
        state.slice94 = state.slice13 ^ state.slice94;
        // slice36 still holds the word that seeded slice64 above. slice114 & ~slice36 keeps
        // slice114 only in lanes where slice36 is 0, and the result is XOR-ed with slice103 and
        // folded into slice116.
        state.slice36 = state.slice114 & ~state.slice36;
        state.slice36 = state.slice103 ^ state.slice36;
        state.slice116 = state.slice36 ^ state.slice116;
        // slice106 holds slice109 | slice110 and slice105 holds slice111 & ~(slice109 & slice110).
        // Their XOR feeds slice117, slice67, slice43 and slice118 in turn.
        state.slice105 = state.slice106 ^ state.slice105;
        state.slice117 = state.slice105 ^ state.slice117;
        state.slice67 = state.slice117 ^ state.slice67;
        state.slice43 = state.slice67 ^ state.slice43;
        state.slice118 = state.slice43 ^ state.slice118;
        state.slice108 = state.slice67 ^ state.slice108;
        // slice108 absorbs slice5 while slice5 still holds its incoming value; slice5 is
        // overwritten a few groups down.
        state.slice108 = state.slice108 ^ state.slice5;
        // slice108 ^ (slice26 & slice108) reduces to slice108 & ~slice26. slice26 and slice108,
        // with slice28 below, drive the following steps.
        state.slice67 = state.slice26 & state.slice108;
        state.slice67 = state.slice108 ^ state.slice67;
        state.slice43 = state.slice26 & state.slice108;
        state.slice117 = state.slice26 & ~state.slice108;
        // slice5 ^ (slice31 | slice5) reduces to slice31 & ~slice5. This is the last read of the
        // incoming slice5.
        state.slice31 = state.slice31 | state.slice5;
        state.slice31 = state.slice5 ^ state.slice31;
        // slice30, last set when slice27 was folded into it, is combined here and passed into
        // slice121. From here slice121 selects together with slice114 and slice135.
        state.slice119 = state.slice31 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice34;
        state.slice119 = state.slice120 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice3;
        state.slice119 = state.slice30 ^ state.slice119;
        state.slice121 = state.slice119 ^ state.slice121;
        state.slice122 = state.slice122 & ~state.slice121;
        state.slice122 = state.slice114 & ~state.slice122;
        state.slice119 = state.slice121 & state.slice123;
        state.slice119 = state.slice124 ^ state.slice119;
        state.slice122 = state.slice119 ^ state.slice122;
        state.slice125 = state.slice121 & state.slice125;
        state.slice125 = state.slice126 ^ state.slice125;
        state.slice125 = state.slice114 & state.slice125;
        state.slice119 = state.slice121 & ~state.slice127;
        state.slice119 = state.slice128 ^ state.slice119;
        state.slice119 = state.slice114 & ~state.slice119;
        state.slice128 = state.slice121 & ~state.slice129;
        state.slice128 = state.slice130 ^ state.slice128;
        state.slice131 = state.slice121 & ~state.slice131;
        state.slice131 = state.slice132 ^ state.slice131;
        state.slice133 = state.slice121 & ~state.slice133;
        state.slice133 = state.slice134 ^ state.slice133;
        state.slice133 = state.slice114 & ~state.slice133;
        state.slice123 = state.slice123 | state.slice121;
        state.slice123 = state.slice129 ^ state.slice123;
        state.slice119 = state.slice123 ^ state.slice119;
        state.slice119 = state.slice119 & ~state.slice135;
        state.slice119 = state.slice122 ^ state.slice119;
        // slice28 is updated only now, after its earlier uses as a mask for slice27 and slice51.
        // The new value drives the slice26 and slice108 combinations that follow.
        state.slice28 = state.slice119 ^ state.slice28;
        state.slice119 = state.slice26 & state.slice28;
        state.slice122 = state.slice28 & ~state.slice108;
        state.slice123 = state.slice122 ^ state.slice26;
        state.slice122 = state.slice26 & state.slice122;
        state.slice134 = state.slice108 & ~state.slice28;
        state.slice117 = state.slice134 ^ state.slice117;
        state.slice132 = state.slice26 & state.slice134;
        state.slice132 = state.slice134 ^ state.slice132;
        state.slice43 = state.slice28 ^ state.slice43;
        // With slice124 = slice28 | slice108, slice30 = slice124 & ~slice108 reduces to slice28 &
        // ~slice108.
        state.slice124 = state.slice28 | state.slice108;
        state.slice30 = state.slice124 & ~state.slice108;
        state.slice120 = state.slice26 & ~state.slice30;
        // slice124 ^ (slice26 & ~slice124) reduces to slice124 | slice26, so slice5 becomes
        // slice28 | slice108 | slice26.
        state.slice5 = state.slice26 & ~state.slice124;
        state.slice5 = state.slice124 ^ state.slice5;
        state.slice105 = state.slice28 & state.slice108;
        state.slice106 = state.slice26 & ~state.slice105;
        state.slice36 = state.slice26 & state.slice105;
        state.slice36 = state.slice105 ^ state.slice36;
        // slice108 & ~(slice28 & slice108) reduces to slice108 & ~slice28. slice26 & ~slice103 is
        // then taken three times, once each for slice13, slice95 and slice103.
        state.slice103 = state.slice108 & ~state.slice105;
        state.slice106 = state.slice103 ^ state.slice106;
        state.slice13 = state.slice26 & ~state.slice103;
        state.slice13 = state.slice134 ^ state.slice13;
        state.slice95 = state.slice26 & ~state.slice103;
        state.slice95 = state.slice124 ^ state.slice95;
        state.slice103 = state.slice26 & ~state.slice103;
        state.slice103 = state.slice79 & ~state.slice103;
        state.slice59 = state.slice26 & state.slice105;
        state.slice59 = state.slice124 ^ state.slice59;
        state.slice100 = state.slice28 ^ state.slice108;
        state.slice102 = state.slice26 & state.slice28;
        state.slice102 = state.slice134 ^ state.slice102;
        state.slice127 = state.slice127 | state.slice121;
        state.slice127 = state.slice136 ^ state.slice127;
        state.slice133 = state.slice127 ^ state.slice133;
        state.slice137 = state.slice137 & ~state.slice121;
        state.slice137 = state.slice114 & ~state.slice137;
        state.slice137 = state.slice131 ^ state.slice137;
        state.slice138 = state.slice121 | state.slice138;
        state.slice138 = state.slice130 ^ state.slice138;
        state.slice125 = state.slice138 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice135;
        state.slice125 = state.slice133 ^ state.slice125;
        // slice139 is final here and selects in the next group together with slice116, slice140
        // and slice86.
        state.slice139 = state.slice125 ^ state.slice139;
        state.slice125 = state.slice52 & ~state.slice139;
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice86;
        state.slice133 = state.slice93 & ~state.slice139;
        state.slice133 = state.slice86 | state.slice133;
        // slice0 still holds slice62 | slice85 from the slice85 group and is now widened by
        // slice139.
        state.slice0 = state.slice0 | state.slice139;
        state.slice0 = state.slice49 ^ state.slice0;
        state.slice0 = state.slice116 & state.slice0;
        state.slice22 = state.slice22 & ~state.slice139;
        state.slice22 = state.slice53 ^ state.slice22;
        state.slice53 = state.slice139 & ~state.slice93;
        state.slice53 = state.slice93 ^ state.slice53;
        state.slice53 = state.slice86 | state.slice53;
        state.slice15 = state.slice15 & ~state.slice139;
        state.slice15 = state.slice85 ^ state.slice15;
        state.slice15 = state.slice15 & state.slice116;
        state.slice50 = state.slice50 | state.slice139;
        state.slice50 = state.slice85 ^ state.slice50;
        state.slice50 = state.slice116 & ~state.slice50;
        state.slice50 = state.slice22 ^ state.slice50;
        state.slice50 = state.slice140 & state.slice50;
        state.slice22 = state.slice40 & ~state.slice139;
        state.slice22 = state.slice22 & state.slice116;
        state.slice54 = state.slice139 | state.slice54;
        state.slice54 = state.slice4 ^ state.slice54;
        state.slice4 = state.slice139 & ~state.slice91;
        state.slice4 = state.slice86 | state.slice4;
        state.slice46 = state.slice139 & state.slice46;
        state.slice46 = state.slice85 ^ state.slice46;
        state.slice46 = state.slice116 & ~state.slice46;
        state.slice49 = state.slice40 & ~state.slice139;
        state.slice49 = state.slice14 ^ state.slice49;
        state.slice49 = state.slice116 & ~state.slice49;
        state.slice49 = state.slice54 ^ state.slice49;
        state.slice1 = state.slice139 & state.slice1;
        state.slice1 = state.slice1 & state.slice116;
        state.slice54 = state.slice87 & ~state.slice139;
        state.slice54 = state.slice54 & ~state.slice86;
        state.slice48 = state.slice48 & ~state.slice139;
        state.slice22 = state.slice48 ^ state.slice22;
        state.slice22 = state.slice140 & ~state.slice22;
        state.slice22 = state.slice49 ^ state.slice22;
        // slice73 is updated only here, after all its reads in the slice71 block. The new value is
        // read again later to mask slice107.
        state.slice73 = state.slice22 ^ state.slice73;
        state.slice6 = state.slice6 | state.slice139;
        state.slice6 = state.slice17 ^ state.slice6;
        state.slice0 = state.slice6 ^ state.slice0;
        state.slice50 = state.slice0 ^ state.slice50;
        // slice50 has gathered slice0, slice6 and the slice140-masked terms. It is folded into
        // slice78, whose reads in the slice71 block are all done.
        state.slice78 = state.slice50 ^ state.slice78;
        state.slice20 = state.slice139 & ~state.slice20;
        state.slice20 = state.slice85 ^ state.slice20;
        state.slice1 = state.slice20 ^ state.slice1;
        state.slice1 = state.slice140 & state.slice1;
        state.slice40 = state.slice139 | state.slice40;
        state.slice40 = state.slice75 ^ state.slice40;
        state.slice40 = state.slice116 & ~state.slice40;
        state.slice40 = state.slice61 ^ state.slice40;
        state.slice40 = state.slice140 & ~state.slice40;
        state.slice56 = state.slice139 & state.slice56;
        state.slice56 = state.slice82 ^ state.slice56;
        state.slice46 = state.slice56 ^ state.slice46;
        state.slice1 = state.slice46 ^ state.slice1;
        state.slice141 = state.slice1 ^ state.slice141;
        state.slice82 = state.slice82 ^ state.slice139;
        state.slice15 = state.slice82 ^ state.slice15;
        state.slice40 = state.slice15 ^ state.slice40;
        // slice110 is updated here, after its reads in the slice109 group. The new value is
        // combined again with slice109 near the end.
        state.slice110 = state.slice40 ^ state.slice110;
        state.slice142 = state.slice121 & state.slice142;
        state.slice142 = state.slice129 ^ state.slice142;
        state.slice142 = state.slice114 & state.slice142;
        state.slice142 = state.slice128 ^ state.slice142;
        state.slice143 = state.slice121 & ~state.slice143;
        state.slice143 = state.slice144 ^ state.slice143;
        state.slice143 = state.slice114 & state.slice143;
        state.slice145 = state.slice121 & ~state.slice145;
        state.slice145 = state.slice136 ^ state.slice145;
        state.slice143 = state.slice145 ^ state.slice143;
        state.slice143 = state.slice143 | state.slice135;
        state.slice143 = state.slice142 ^ state.slice143;
        // slice146 is final here and selects between the words prepared with slice115 and slice84.
        state.slice146 = state.slice143 ^ state.slice146;
        state.slice64 = state.slice146 & state.slice64;
        state.slice64 = state.slice107 ^ state.slice64;
        // slice64 ends as slice107 ^ (slice146 & slice64) ^ slice42.
        state.slice64 = state.slice64 ^ state.slice42;
        state.slice101 = state.slice146 & ~state.slice101;
        state.slice101 = state.slice32 ^ state.slice101;
        state.slice80 = state.slice101 ^ state.slice80;
        state.slice89 = state.slice146 & state.slice89;
        state.slice89 = state.slice96 ^ state.slice89;
        // slice114 is updated only now, after every read of it in the slice109 and slice121
        // groups.
        state.slice114 = state.slice89 ^ state.slice114;
        state.slice98 = state.slice146 & ~state.slice98;
        state.slice98 = state.slice94 ^ state.slice98;
        state.slice147 = state.slice98 ^ state.slice147;
        state.slice148 = state.slice121 & state.slice148;
        state.slice148 = state.slice126 ^ state.slice148;
        state.slice148 = state.slice135 | state.slice148;
        state.slice148 = state.slice137 ^ state.slice148;
        // slice149 is final here. slice149 ^ (slice104 & slice149) reduces to slice149 & ~slice104
        // before being OR-ed with slice62.
        state.slice149 = state.slice148 ^ state.slice149;
        state.slice148 = state.slice104 & ~state.slice149;
        state.slice137 = state.slice104 & state.slice149;
        state.slice137 = state.slice149 ^ state.slice137;
        state.slice137 = state.slice62 | state.slice137;
        // slice31 holds slice31 & ~slice5 here. slice150 ^ (slice150 & ~slice34) reduces to
        // slice150 & slice34.
        state.slice150 = state.slice31 ^ state.slice150;
        state.slice31 = state.slice150 & ~state.slice34;
        state.slice31 = state.slice150 ^ state.slice31;
        state.slice31 = state.slice3 | state.slice31;
        state.slice31 = state.slice151 ^ state.slice31;
        state.slice152 = state.slice31 ^ state.slice152;
        state.slice31 = state.slice152 & ~state.slice45;
        // slice3 is overwritten with slice113 ^ slice152 after its last read into slice31. slice3
        // ^ (slice45 | slice3) then reduces to slice45 & ~slice3.
        state.slice151 = state.slice113 | state.slice152;
        state.slice3 = state.slice113 ^ state.slice152;
        state.slice150 = state.slice45 | state.slice3;
        state.slice150 = state.slice3 ^ state.slice150;
        state.slice150 = state.slice150 & ~state.slice42;
        state.slice150 = state.slice153 & ~state.slice150;
        state.slice126 = state.slice45 | state.slice3;
        state.slice98 = state.slice152 & ~state.slice113;
        state.slice94 = state.slice98 & ~state.slice45;
        state.slice94 = state.slice151 ^ state.slice94;
        state.slice94 = state.slice42 & ~state.slice94;
        state.slice94 = state.slice31 ^ state.slice94;
        state.slice94 = state.slice153 & ~state.slice94;
        // slice98 ^ (slice98 & ~slice45) reduces to slice98 & slice45, which is then masked by
        // slice42.
        state.slice31 = state.slice98 & ~state.slice45;
        state.slice31 = state.slice98 ^ state.slice31;
        state.slice31 = state.slice31 & state.slice42;
        // slice45 | slice89 is computed several times below because each copy is combined with a
        // different word and the field holding it is overwritten in between.
        state.slice89 = state.slice113 & ~state.slice152;
        state.slice96 = state.slice89 ^ state.slice45;
        state.slice101 = state.slice45 | state.slice89;
        state.slice101 = state.slice113 ^ state.slice101;
        state.slice154 = state.slice101 ^ state.slice154;
        state.slice154 = state.slice153 & ~state.slice154;
        state.slice101 = state.slice45 | state.slice89;
        state.slice101 = state.slice98 ^ state.slice101;
        // slice152 | (slice113 & ~slice152) reduces to slice152 | slice113, the same word slice151
        // already holds.
        state.slice98 = state.slice152 | state.slice89;
        state.slice32 = state.slice98 & ~state.slice45;
        state.slice32 = state.slice152 ^ state.slice32;
        state.slice32 = state.slice42 & ~state.slice32;
        state.slice32 = state.slice96 ^ state.slice32;
        state.slice94 = state.slice32 ^ state.slice94;
        state.slice126 = state.slice98 ^ state.slice126;
        state.slice98 = state.slice42 | state.slice126;
        state.slice98 = state.slice96 ^ state.slice98;
        state.slice150 = state.slice98 ^ state.slice150;
        // slice89 ^ (slice89 & ~slice45) reduces to slice89 & slice45.
        state.slice98 = state.slice89 & ~state.slice45;
        state.slice98 = state.slice89 ^ state.slice98;
        state.slice155 = state.slice98 ^ state.slice155;
        state.slice155 = state.slice153 & state.slice155;
        state.slice155 = state.slice31 ^ state.slice155;
        state.slice155 = state.slice111 | state.slice155;
        state.slice31 = state.slice45 | state.slice89;
        state.slice31 = state.slice42 | state.slice31;
        state.slice31 = state.slice45 ^ state.slice31;
        state.slice31 = state.slice153 & state.slice31;
        state.slice98 = state.slice45 | state.slice89;
        state.slice98 = state.slice151 ^ state.slice98;
        state.slice156 = state.slice98 ^ state.slice156;
        state.slice154 = state.slice156 ^ state.slice154;
        state.slice154 = state.slice154 & ~state.slice111;
        state.slice154 = state.slice150 ^ state.slice154;
        // slice157 is final here, and slice154 is reused for slice157 ^ slice149. slice157, with
        // slice149, slice104, slice62, slice60, slice68, slice79, slice108 and slice158, drives
        // the long group that follows.
        state.slice157 = state.slice154 ^ state.slice157;
        state.slice154 = state.slice157 ^ state.slice149;
        state.slice150 = state.slice104 & ~state.slice154;
        state.slice150 = state.slice62 | state.slice150;
        state.slice156 = state.slice104 & state.slice154;
        state.slice151 = state.slice104 & ~state.slice154;
        state.slice96 = state.slice104 & ~state.slice157;
        state.slice32 = state.slice157 ^ state.slice60;
        state.slice32 = state.slice79 | state.slice32;
        state.slice107 = state.slice68 ^ state.slice157;
        state.slice143 = state.slice107 & ~state.slice79;
        state.slice142 = state.slice107 ^ state.slice60;
        state.slice145 = state.slice157 & ~state.slice149;
        state.slice145 = state.slice104 & state.slice145;
        state.slice136 = state.slice68 & state.slice157;
        state.slice144 = state.slice60 & state.slice136;
        state.slice144 = state.slice136 ^ state.slice144;
        state.slice144 = state.slice79 | state.slice144;
        // With slice136 = slice68 & slice157, slice157 & ~slice136 reduces to slice157 & ~slice68,
        // the same word slice96 receives further down.
        state.slice128 = state.slice157 & ~state.slice136;
        state.slice40 = state.slice60 & ~state.slice128;
        state.slice40 = state.slice107 ^ state.slice40;
        state.slice15 = state.slice128 ^ state.slice60;
        state.slice82 = state.slice79 & ~state.slice15;
        state.slice15 = state.slice15 ^ state.slice79;
        state.slice1 = state.slice136 ^ state.slice60;
        state.slice46 = state.slice60 & state.slice136;
        state.slice46 = state.slice46 & ~state.slice79;
        state.slice56 = state.slice60 & ~state.slice136;
        state.slice61 = state.slice60 & ~state.slice157;
        state.slice61 = state.slice107 ^ state.slice61;
        state.slice61 = state.slice61 & state.slice79;
        state.slice107 = state.slice157 & state.slice149;
        state.slice75 = state.slice104 & ~state.slice107;
        state.slice75 = state.slice107 ^ state.slice75;
        state.slice96 = state.slice107 ^ state.slice96;
        state.slice96 = state.slice96 & ~state.slice62;
        state.slice151 = state.slice107 ^ state.slice151;
        state.slice151 = state.slice62 | state.slice151;
        state.slice156 = state.slice107 ^ state.slice156;
        state.slice20 = state.slice62 & ~state.slice156;
        state.slice20 = state.slice75 ^ state.slice20;
        state.slice20 = state.slice20 & ~state.slice85;
        state.slice156 = state.slice62 & state.slice156;
        state.slice107 = state.slice107 & ~state.slice62;
        state.slice50 = state.slice104 & state.slice157;
        state.slice50 = state.slice154 ^ state.slice50;
        state.slice96 = state.slice50 ^ state.slice96;
        state.slice20 = state.slice96 ^ state.slice20;
        state.slice96 = state.slice157 & ~state.slice68;
        state.slice50 = state.slice96 & state.slice79;
        state.slice50 = state.slice142 ^ state.slice50;
        state.slice142 = state.slice60 & state.slice96;
        state.slice143 = state.slice96 ^ state.slice143;
        state.slice143 = state.slice143 & state.slice108;
        state.slice56 = state.slice96 ^ state.slice56;
        state.slice56 = state.slice56 & state.slice79;
        state.slice96 = state.slice60 & state.slice157;
        state.slice96 = state.slice128 ^ state.slice96;
        state.slice154 = state.slice60 & state.slice157;
        state.slice154 = state.slice136 ^ state.slice154;
        state.slice61 = state.slice154 ^ state.slice61;
        state.slice61 = state.slice108 & ~state.slice61;
        // slice154 is reused for slice157 | slice149, so (slice157 | slice149) & ~slice149 reduces
        // to slice157 & ~slice149.
        state.slice154 = state.slice157 | state.slice149;
        state.slice145 = state.slice154 ^ state.slice145;
        state.slice150 = state.slice145 ^ state.slice150;
        state.slice145 = state.slice154 & ~state.slice149;
        state.slice145 = state.slice104 & ~state.slice145;
        state.slice0 = state.slice62 | state.slice154;
        state.slice0 = state.slice75 ^ state.slice0;
        state.slice0 = state.slice0 & ~state.slice85;
        state.slice154 = state.slice104 & state.slice154;
        state.slice156 = state.slice154 ^ state.slice156;
        state.slice156 = state.slice156 | state.slice85;
        state.slice107 = state.slice154 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice85;
        state.slice107 = state.slice150 ^ state.slice107;
        // slice107 is split into slice107 & ~slice60 and slice60 & ~slice107. The first part must
        // be taken before the second overwrites slice107.
        state.slice150 = state.slice107 & ~state.slice60;
        state.slice107 = state.slice60 & ~state.slice107;
        // (slice68 | slice157) & ~slice157 reduces to slice68 & ~slice157.
        state.slice154 = state.slice68 | state.slice157;
        state.slice75 = state.slice154 & ~state.slice157;
        state.slice16 = state.slice75 ^ state.slice16;
        state.slice16 = state.slice79 & ~state.slice16;
        state.slice16 = state.slice96 ^ state.slice16;
        state.slice16 = state.slice108 & ~state.slice16;
        state.slice96 = state.slice60 & ~state.slice75;
        state.slice96 = state.slice136 ^ state.slice96;
        state.slice96 = state.slice79 & ~state.slice96;
        state.slice6 = state.slice79 & ~state.slice75;
        state.slice17 = state.slice108 & ~state.slice75;
        state.slice17 = state.slice15 ^ state.slice17;
        state.slice142 = state.slice154 ^ state.slice142;
        state.slice6 = state.slice142 ^ state.slice6;
        state.slice142 = state.slice60 & state.slice154;
        state.slice142 = state.slice75 ^ state.slice142;
        state.slice96 = state.slice142 ^ state.slice96;
        state.slice16 = state.slice96 ^ state.slice16;
        state.slice96 = state.slice60 & state.slice154;
        state.slice96 = state.slice157 ^ state.slice96;
        state.slice56 = state.slice96 ^ state.slice56;
        state.slice143 = state.slice56 ^ state.slice143;
        state.slice143 = state.slice158 & ~state.slice143;
        state.slice143 = state.slice17 ^ state.slice143;
        // slice109 is updated with slice143 and then combined with the updated slice110. slice109
        // & ~(slice110 & slice109) reduces to slice109 & ~slice110, the same word slice75
        // receives.
        state.slice109 = state.slice143 ^ state.slice109;
        state.slice143 = state.slice110 & state.slice109;
        state.slice143 = state.slice109 & ~state.slice143;
        state.slice17 = state.slice110 | state.slice109;
        // (slice110 | slice109) & ~slice109 reduces to slice110 & ~slice109, the same word slice15
        // receives.
        state.slice56 = state.slice17 & ~state.slice109;
        state.slice142 = state.slice110 ^ state.slice109;
        state.slice75 = state.slice109 & ~state.slice110;
        state.slice15 = state.slice110 & ~state.slice109;
        state.slice32 = state.slice96 ^ state.slice32;
        state.slice61 = state.slice32 ^ state.slice61;
        state.slice61 = state.slice158 & ~state.slice61;
        state.slice61 = state.slice16 ^ state.slice61;
        // slice61 absorbs slice45 and is then split by slice64 into slice61 & ~slice64 and slice61
        // & slice64.
        state.slice61 = state.slice61 ^ state.slice45;
        state.slice16 = state.slice61 & ~state.slice64;
        state.slice32 = state.slice61 & state.slice64;
        state.slice154 = state.slice60 & state.slice154;
        state.slice154 = state.slice68 ^ state.slice154;
        state.slice46 = state.slice154 ^ state.slice46;
        state.slice46 = state.slice108 & ~state.slice46;
        state.slice46 = state.slice50 ^ state.slice46;
        state.slice50 = state.slice68 & ~state.slice157;
        state.slice50 = state.slice60 & state.slice50;
        state.slice50 = state.slice157 ^ state.slice50;
        state.slice50 = state.slice79 & state.slice50;
        state.slice50 = state.slice40 ^ state.slice50;
        state.slice50 = state.slice108 & state.slice50;
        state.slice50 = state.slice6 ^ state.slice50;
        // slice6 is reused for slice149 & ~slice157. It passes through slice148, slice151 and
        // slice0 before slice0 is split by slice60.
        state.slice6 = state.slice149 & ~state.slice157;
        state.slice148 = state.slice6 ^ state.slice148;
        state.slice151 = state.slice148 ^ state.slice151;
        state.slice0 = state.slice151 ^ state.slice0;
        state.slice151 = state.slice0 | state.slice60;
        state.slice151 = state.slice20 ^ state.slice151;
        state.slice151 = state.slice151 ^ state.slice153;
        state.slice148 = state.slice64 & ~state.slice151;
        state.slice0 = state.slice60 & state.slice0;
        state.slice0 = state.slice20 ^ state.slice0;
        // slice38 is updated only here, after its many reads as a mask in the earlier groups.
        state.slice38 = state.slice0 ^ state.slice38;
        state.slice145 = state.slice6 ^ state.slice145;
        state.slice137 = state.slice145 ^ state.slice137;
        state.slice156 = state.slice137 ^ state.slice156;
        state.slice107 = state.slice156 ^ state.slice107;
        // slice135 is updated only now, after its reads in the slice121 group. slice147 &
        // ~slice135 is then taken into slice107, slice145 and slice6.
        state.slice135 = state.slice107 ^ state.slice135;
        state.slice107 = state.slice147 & ~state.slice135;
        state.slice107 = state.slice107 & state.slice73;
        state.slice137 = state.slice147 & state.slice135;
        state.slice145 = state.slice147 & ~state.slice135;
        state.slice6 = state.slice147 & ~state.slice135;
        state.slice150 = state.slice156 ^ state.slice150;
        // slice74 and slice72 are updated this late because the slice71 block read them. slice150
        // then reuses both new values.
        state.slice74 = state.slice150 ^ state.slice74;
        state.slice150 = state.slice60 & ~state.slice157;
        state.slice150 = state.slice136 ^ state.slice150;
        state.slice150 = state.slice79 & ~state.slice150;
        state.slice150 = state.slice1 ^ state.slice150;
        state.slice150 = state.slice108 & ~state.slice150;
        state.slice150 = state.slice144 ^ state.slice150;
        state.slice150 = state.slice158 & state.slice150;
        state.slice150 = state.slice46 ^ state.slice150;
        state.slice72 = state.slice150 ^ state.slice72;
        state.slice150 = state.slice74 | state.slice72;
        state.slice46 = state.slice60 & ~state.slice157;
        state.slice46 = state.slice128 ^ state.slice46;
        state.slice82 = state.slice46 ^ state.slice82;
        state.slice82 = state.slice108 & ~state.slice82;
        state.slice82 = state.slice154 ^ state.slice82;
        state.slice82 = state.slice158 & ~state.slice82;
        state.slice82 = state.slice50 ^ state.slice82;
        // slice8 is updated here, after all its reads in the opening group.
        state.slice8 = state.slice82 ^ state.slice8;
        // slice98 still holds slice151 ^ (slice45 | slice89) and is masked by slice153. slice89 is
        // widened by slice45 and XOR-ed with slice3 before slice3 is rebuilt from it.
        state.slice98 = state.slice153 & state.slice98;
        state.slice89 = state.slice45 | state.slice89;
        state.slice89 = state.slice3 ^ state.slice89;
        state.slice3 = state.slice42 & state.slice89;
        state.slice3 = state.slice126 ^ state.slice3;
        state.slice98 = state.slice3 ^ state.slice98;
        state.slice98 = state.slice98 | state.slice111;
        state.slice98 = state.slice94 ^ state.slice98;
        state.slice159 = state.slice98 ^ state.slice159;
        // slice159 is final here. slice159 & ~(slice159 & ~slice57) reduces to slice159 & slice57.
        state.slice98 = state.slice159 & ~state.slice57;
        state.slice94 = state.slice84 | state.slice98;
        state.slice3 = state.slice159 & ~state.slice98;
        // slice126 and slice82 both start as slice84 | slice3 and are combined with different
        // words.
        state.slice126 = state.slice84 | state.slice3;
        state.slice82 = state.slice84 | state.slice3;
        state.slice82 = state.slice98 ^ state.slice82;
        state.slice50 = state.slice58 & ~state.slice82;
        state.slice81 = state.slice98 ^ state.slice81;
        state.slice98 = state.slice81 & state.slice58;
        state.slice154 = state.slice159 & ~state.slice84;
        state.slice154 = state.slice57 ^ state.slice154;
        // slice23 still holds slice84 | slice57 from the slice84 group and absorbs slice57 ^
        // slice159.
        state.slice46 = state.slice57 ^ state.slice159;
        state.slice23 = state.slice46 ^ state.slice23;
        state.slice128 = state.slice23 & ~state.slice58;
        state.slice128 = state.slice83 ^ state.slice128;
        state.slice128 = state.slice128 & ~state.slice55;
        state.slice46 = state.slice84 | state.slice46;
        state.slice50 = state.slice46 ^ state.slice50;
        state.slice83 = state.slice159 | state.slice57;
        // slice144 = slice57 & ~slice159 is read by several steps before being widened at the end.
        state.slice144 = state.slice57 & ~state.slice159;
        state.slice1 = state.slice144 & state.slice58;
        state.slice1 = state.slice57 ^ state.slice1;
        state.slice1 = state.slice1 & ~state.slice55;
        state.slice136 = state.slice144 & ~state.slice84;
        state.slice136 = state.slice58 & ~state.slice136;
        state.slice136 = state.slice23 ^ state.slice136;
        state.slice47 = state.slice136 ^ state.slice47;
        state.slice21 = state.slice144 ^ state.slice21;
        state.slice21 = state.slice58 & ~state.slice21;
        state.slice21 = state.slice51 ^ state.slice21;
        state.slice21 = state.slice21 & ~state.slice55;
        state.slice126 = state.slice144 ^ state.slice126;
        state.slice51 = state.slice84 | state.slice144;
        state.slice51 = state.slice83 ^ state.slice51;
        state.slice51 = state.slice51 & state.slice58;
        state.slice51 = state.slice82 ^ state.slice51;
        state.slice128 = state.slice51 ^ state.slice128;
        state.slice128 = state.slice128 & ~state.slice115;
        state.slice51 = state.slice84 | state.slice144;
        state.slice51 = state.slice58 & ~state.slice51;
        state.slice51 = state.slice126 ^ state.slice51;
        // slice159 | (slice57 & ~slice159) reduces to slice159 | slice57. This step runs only
        // after every read of the narrower slice144 above.
        state.slice144 = state.slice159 | state.slice144;
        state.slice70 = state.slice144 ^ state.slice70;
        state.slice70 = state.slice70 & ~state.slice58;
        state.slice70 = state.slice81 ^ state.slice70;
        state.slice70 = state.slice70 & ~state.slice55;
        state.slice70 = state.slice51 ^ state.slice70;
        // slice70 is masked by slice115 as the last step. With no return value, every result of
        // the call is left in the state's fields.
        state.slice70 = state.slice115 & state.slice70;
    }
}
