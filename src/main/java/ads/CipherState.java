/*
 * Holds, as plain int fields, all the state that a chain of block transforms shares while one
 * block is processed. Each transform is built with a reference to this object and reads and writes
 * these fields directly, so values pass from step to step through the object and not through the
 * byte arrays. Only the last step touches the output block. Because every step writes the same
 * fields, one instance can work on one block at a time.
 */
package ads;

/**
 * The state of the block cipher that CryptoHelper runs on each 256-byte block: the 64 words that
 * StateLoader loads from the block and mixes with its temporaries, and the register words of each
 * bitsliced round, every one under the name its transform gives it. The transforms run in order
 * on this one state: StateLoader, the five rounds, then the store step, which writes the 64 words
 * back into the output block, little-endian, as StateLoader read them. No line of the rounds names
 * the loaded words, so their registers start at zero and they leave the words as they are.
 */
final class CipherState {
    /**
     * Order matters: the loader has to fill the words before the rounds use them, and the store
     * has to come last. Putting it earlier would write a block that the later rounds never reach.
     * Every step gets this instance, so they all share the fields below.
     */
    final BlockTransform[] transforms = {
            new StateLoader(this, (byte) 0),
            new BitsliceRound(this, (byte) 0),
            new BitsliceRound2(this, (byte) 0),
            new BitsliceSbox(this, (byte) 0),
            new BitsliceSubstitution(this, (byte) 0),
            new BlockTransformImpl(this, (byte) 0),
            new BlockTransform() {
                @Override
                public void transform(byte[] in, byte[] out) {
                    // The input array is ignored here; the result comes only from the fields that
                    // the earlier steps have left in this state.
                    store(out);
                }
            }
    };

    /**
     * The 64 words of the block, 64 × 4 = 256 bytes, as they are loaded and later stored. As Java
     * ints, all arithmetic on them wraps modulo 2^32.
     */
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19,
        w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37,
        w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55,
        w56, w57, w58, w59, w60, w61, w62, w63;
    /**
     * Eighty-two temporaries, t0 to t81; Java sets them and every other field to zero when the
     * state is built.
     */
    int t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18, t19,
        t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37,
        t38, t39, t40, t41, t42, t43, t44, t45, t46, t47, t48, t49, t50, t51, t52, t53, t54, t55,
        t56, t57, t58, t59, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73,
        t74, t75, t76, t77, t78, t79, t80, t81;
    /**
     * Register group of 157 words, r0 to r156.
     */
    int r0, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15, r16, r17, r18, r19,
        r20, r21, r22, r23, r24, r25, r26, r27, r28, r29, r30, r31, r32, r33, r34, r35, r36, r37,
        r38, r39, r40, r41, r42, r43, r44, r45, r46, r47, r48, r49, r50, r51, r52, r53, r54, r55,
        r56, r57, r58, r59, r60, r61, r62, r63, r64, r65, r66, r67, r68, r69, r70, r71, r72, r73,
        r74, r75, r76, r77, r78, r79, r80, r81, r82, r83, r84, r85, r86, r87, r88, r89, r90, r91,
        r92, r93, r94, r95, r96, r97, r98, r99, r100, r101, r102, r103, r104, r105, r106, r107,
        r108, r109, r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r120, r121, r122,
        r123, r124, r125, r126, r127, r128, r129, r130, r131, r132, r133, r134, r135, r136, r137,
        r138, r139, r140, r141, r142, r143, r144, r145, r146, r147, r148, r149, r150, r151, r152,
        r153, r154, r155, r156;
    /**
     * Register group of 171 words, slice0 to slice170.
     */
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10,
        slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20,
        slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30,
        slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40,
        slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48, slice49, slice50,
        slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice60,
        slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70,
        slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80,
        slice81, slice82, slice83, slice84, slice85, slice86, slice87, slice88, slice89, slice90,
        slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99, slice100,
        slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108, slice109,
        slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118,
        slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127,
        slice128, slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136,
        slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145,
        slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153, slice154,
        slice155, slice156, slice157, slice158, slice159, slice160, slice161, slice162, slice163,
        slice164, slice165, slice166, slice167, slice168, slice169, slice170;
    /**
     * Register group of 175 words, numbered from bit1 to bit175 with no bit0.
     */
    int bit1, bit2, bit3, bit4, bit5, bit6, bit7, bit8, bit9, bit10, bit11, bit12, bit13, bit14,
        bit15, bit16, bit17, bit18, bit19, bit20, bit21, bit22, bit23, bit24, bit25, bit26, bit27,
        bit28, bit29, bit30, bit31, bit32, bit33, bit34, bit35, bit36, bit37, bit38, bit39, bit40,
        bit41, bit42, bit43, bit44, bit45, bit46, bit47, bit48, bit49, bit50, bit51, bit52, bit53,
        bit54, bit55, bit56, bit57, bit58, bit59, bit60, bit61, bit62, bit63, bit64, bit65, bit66,
        bit67, bit68, bit69, bit70, bit71, bit72, bit73, bit74, bit75, bit76, bit77, bit78, bit79,
        bit80, bit81, bit82, bit83, bit84, bit85, bit86, bit87, bit88, bit89, bit90, bit91, bit92,
        bit93, bit94, bit95, bit96, bit97, bit98, bit99, bit100, bit101, bit102, bit103, bit104,
        bit105, bit106, bit107, bit108, bit109, bit110, bit111, bit112, bit113, bit114, bit115,
        bit116, bit117, bit118, bit119, bit120, bit121, bit122, bit123, bit124, bit125, bit126,
        bit127, bit128, bit129, bit130, bit131, bit132, bit133, bit134, bit135, bit136, bit137,
        bit138, bit139, bit140, bit141, bit142, bit143, bit144, bit145, bit146, bit147, bit148,
        bit149, bit150, bit151, bit152, bit153, bit154, bit155, bit156, bit157, bit158, bit159,
        bit160, bit161, bit162, bit163, bit164, bit165, bit166, bit167, bit168, bit169, bit170,
        bit171, bit172, bit173, bit174, bit175;
    /**
     * Register group of 154 words, numbered from reg1 to reg154 with no reg0.
     */
    int reg1, reg2, reg3, reg4, reg5, reg6, reg7, reg8, reg9, reg10, reg11, reg12, reg13, reg14,
        reg15, reg16, reg17, reg18, reg19, reg20, reg21, reg22, reg23, reg24, reg25, reg26, reg27,
        reg28, reg29, reg30, reg31, reg32, reg33, reg34, reg35, reg36, reg37, reg38, reg39, reg40,
        reg41, reg42, reg43, reg44, reg45, reg46, reg47, reg48, reg49, reg50, reg51, reg52, reg53,
        reg54, reg55, reg56, reg57, reg58, reg59, reg60, reg61, reg62, reg63, reg64, reg65, reg66,
        reg67, reg68, reg69, reg70, reg71, reg72, reg73, reg74, reg75, reg76, reg77, reg78, reg79,
        reg80, reg81, reg82, reg83, reg84, reg85, reg86, reg87, reg88, reg89, reg90, reg91, reg92,
        reg93, reg94, reg95, reg96, reg97, reg98, reg99, reg100, reg101, reg102, reg103, reg104,
        reg105, reg106, reg107, reg108, reg109, reg110, reg111, reg112, reg113, reg114, reg115,
        reg116, reg117, reg118, reg119, reg120, reg121, reg122, reg123, reg124, reg125, reg126,
        reg127, reg128, reg129, reg130, reg131, reg132, reg133, reg134, reg135, reg136, reg137,
        reg138, reg139, reg140, reg141, reg142, reg143, reg144, reg145, reg146, reg147, reg148,
        reg149, reg150, reg151, reg152, reg153, reg154;

    /** Writes the 64 words into the first 256 bytes of out, each little-endian. */
    final void store(byte[] out) {
        // Copies the fields into an array in word order so the loop can index them; word i goes to
        // bytes 4i to 4i+3.
        int[] words = {w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16,
                w17, w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32,
                w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48,
                w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63};
        // 64 words × 4 bytes means out must hold at least 256 bytes, or the write throws
        // ArrayIndexOutOfBoundsException; bytes past index 255 stay as they were.
        for (int i = 0; i < words.length; i++) {
            // Low byte first. For word 0x11223344, out[0]=0x44, out[1]=0x33, out[2]=0x22 and
            // out[3]=0x11; each cast keeps only the low 8 bits of the shifted value.
            out[4 * i] = (byte) words[i];
            out[4 * i + 1] = (byte) (words[i] >>> 8);
            out[4 * i + 2] = (byte) (words[i] >>> 16);
            out[4 * i + 3] = (byte) (words[i] >>> 24);
        }
    }
}
