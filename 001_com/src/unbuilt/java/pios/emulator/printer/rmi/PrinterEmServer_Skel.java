/*
 * Receives remote calls for a printer emulator server object and turns each one into a direct Java
 * call on it. The RMI runtime hands dispatch a call, an operation number and a hash. Dispatch
 * turns these into one of 28 operation indexes, reads that method's arguments from the call's
 * input stream in signature order, and releases the input stream. It then invokes the matching
 * PrinterEmServer method and opens the result stream to write the return value, if there is one.
 * The operations table, the hash-to-index chain and the switch cases share one indexing, and apart
 * from that static table and interfaceHash no state is kept between calls.
 */
package pios.emulator.printer.rmi;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Properties;

/**
 * Implements the Skeleton contract with no instance fields, so everything that belongs to one call
 * lives in the RemoteCall and the local variables of dispatch.
 */
public final class PrinterEmServer_Skel implements Skeleton {
    /**
     * Method signatures indexed by operation number: entry n describes case n of dispatch, and the
     * negative-op hash chain maps each hash to the same n. Overloads get separate entries, such as
     * the two drawImage forms at 7 and 8 and the two printImage forms at 22 and 23. Inserting or
     * reordering an entry therefore shifts every later index, and the change must be mirrored in
     * the hash chain and in the case labels.
     */
    private static final Operation[] operations = new Operation[] {
        new Operation("void advance(float)"),
        new Operation("void clearError()"),
        new Operation("void close()"),
        new Operation("void deleteImage(java.lang.String)"),
        new Operation("void dispose()"),
        new Operation("void doPrint(int)"),
        new Operation("void drawBarcode(double, double, int, pios.emulator.printer.rmi.BarcodeParametersRMI)"),
        new Operation("void drawImage(double, double, int, double, double)"),
        new Operation("void drawImage(double, double, int, java.lang.String)"),
        new Operation("void drawLine(double, double, double, double, double)"),
        new Operation("void drawRectangle(double, double, double, double, double)"),
        new Operation("void drawText(double, double, int, pios.emulator.printer.rmi.FontParameters, java.lang.String)"),
        new Operation("java.util.Properties getAttributes()"),
        new Operation("pios.emulator.printer.rmi.DimensionRMI getBarcodeImplDimension(pios.emulator.printer.rmi.BarcodeParametersRMI)"),
        new Operation("pios.emulator.printer.rmi.DimensionRMI getCurrentMediaDimension()"),
        new Operation("int getCurrentResolution()"),
        new Operation("float getMaxPrintWidth()"),
        new Operation("int getStatus()"),
        new Operation("pios.emulator.printer.rmi.DimensionRMI getTextImplDimension(pios.emulator.printer.rmi.FontParameters, java.lang.String)"),
        new Operation("void openGraphicPrinter()"),
        new Operation("void openLinePrinter()"),
        new Operation("void printBarcode(int, pios.emulator.printer.rmi.BarcodeParametersRMI)"),
        new Operation("void printImage(int, double, double)"),
        new Operation("void printImage(int, java.lang.String)"),
        new Operation("void printText(int, pios.emulator.printer.rmi.FontParameters, java.lang.String)"),
        new Operation("void sendRawBytes(byte[])"),
        new Operation("void setLineSpacing(float)"),
        new Operation("void uploadImage(java.lang.String, double, double)")
    };
    
    /**
     * Value a caller must send with a non-negative operation number; dispatch rejects any other
     * value with SkeletonMismatchException before reading the stream. It is not consulted when the
     * operation is selected by a negative op and a method hash.
     */
    private static final long interfaceHash = 8699742054228699293L;
    
    public Operation[] getOperations() {
        // Returns a copy of the array so callers cannot replace entries in the shared static
        // table; the copy is shallow, so the Operation objects themselves are the same instances.
        return (Operation[]) operations.clone();
    }
    
    /**
     * Selects an operation, unmarshals its arguments, invokes it and marshals the result.
     * Skeleton, RemoteCall and Operation are deprecated APIs, hence the warning suppression.
     * Exceptions thrown by the PrinterEmServer method are not caught here and leave dispatch as
     * they are. Only stream failures are wrapped: as UnmarshalException while reading arguments
     * and as MarshalException while writing the result.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void dispatch(Remote remote, RemoteCall call, int op, long hash)
            throws Exception {
        // number starts as op and is replaced only on the hash path; with a non-negative op the
        // value is used unchanged, so op 5 sent with interfaceHash goes straight to the doPrint
        // case.
        int number = op;
        // A negative op means the caller names the method by its hash instead of by index; for
        // example, op -1 with hash -5715794312673332838L resolves to number 0, which is
        // advance(float).
        if (op < 0) {
            // The chain is tested top to bottom and the first match wins, so each constant must be
            // distinct and paired with the index of its own signature in operations.
            if (hash == -5715794312673332838L) {
                number = 0;
            } else if (hash == -4548072225223802315L) {
                number = 1;
            } else if (hash == -4742752445160157748L) {
                number = 2;
            } else if (hash == -7495358417154777304L) {
                number = 3;
            } else if (hash == 1608810790517582623L) {
                number = 4;
            } else if (hash == -6066963195978238174L) {
                number = 5;
            } else if (hash == 2050157196563716203L) {
                number = 6;
            } else if (hash == 127088884146137291L) {
                number = 7;
            } else if (hash == 703354596650755028L) {
                number = 8;
            } else if (hash == 1242891469546803915L) {
                number = 9;
            } else if (hash == -2288723151600758227L) {
                number = 10;
            } else if (hash == 1584497688505958407L) {
                number = 11;
            } else if (hash == 5023990163488971845L) {
                number = 12;
            } else if (hash == 6490056043313029687L) {
                number = 13;
            } else if (hash == -8209468111781808097L) {
                number = 14;
            } else if (hash == -8080768908614487587L) {
                number = 15;
            } else if (hash == 287402372395162796L) {
                number = 16;
            } else if (hash == 5311013277333051704L) {
                number = 17;
            } else if (hash == 4356204933490250261L) {
                number = 18;
            } else if (hash == -738462435888949255L) {
                number = 19;
            } else if (hash == 4181996065110121393L) {
                number = 20;
            } else if (hash == 6173221495751293387L) {
                number = 21;
            } else if (hash == 2446205786311165572L) {
                number = 22;
            } else if (hash == 7936226740905874673L) {
                number = 23;
            } else if (hash == -4353365712548011606L) {
                number = 24;
            } else if (hash == -7294020865967564819L) {
                number = 25;
            } else if (hash == 428686779574789942L) {
                number = 26;
            } else if (hash == -511193850270429915L) {
                number = 27;
            } else {
                // A negative op with a hash that is not in the chain fails here, before any
                // argument is read and before the server object is touched.
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // On the index path the hash must equal interfaceHash, but op is not range-checked
            // here: op 28 with a matching hash passes this test and fails only at the default
            // branch.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }

        // Assumes the registered implementation is a PrinterEmServer; any other Remote makes this
        // cast throw ClassCastException before any argument is read.
        PrinterEmServer server = (PrinterEmServer) remote;
        // Every case keeps the same order: read all arguments, release the input stream, call the
        // server, then request the result stream. The result stream is requested only after the
        // server method has returned normally, so a server exception skips it entirely.
        switch (number) {
        case 0: // advance(float)
        {
            float $param_float_1;
            try {
                ObjectInput in = call.getInputStream();
                // readFloat must match the primitive form the caller wrote; a difference in type
                // or order would shift every later read in the stream.
                $param_float_1 = in.readFloat();
            } catch (IOException e) {
                // Primitive reads can fail only with IOException, so this case has no
                // ClassNotFoundException branch, unlike cases that use readObject.
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                // Placed in finally so the input stream is released whether unmarshalling
                // succeeded or threw.
                call.releaseInputStream();
            }
            server.advance($param_float_1);
            try {
                // Nothing is written for a void method, but the result stream is still requested
                // with success set to true, which is how a void call reports a normal return.
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 1: // clearError()
        {
            // With no arguments to read, the input stream is released at once, outside any try
            // block, before the server call.
            call.releaseInputStream();
            server.clearError();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        // close, dispose, clearError, openGraphicPrinter and openLinePrinter all share this shape:
        // no arguments, no result, and only the release, the call and the success stream.
        case 2: // close()
        {
            call.releaseInputStream();
            server.close();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 3: // deleteImage(java.lang.String)
        {
            String $param_String_1;
            try {
                ObjectInput in = call.getInputStream();
                // Strings arrive through readObject, so a class-resolution failure is possible and
                // is wrapped in the same UnmarshalException as an I/O failure. A null sent by the
                // caller passes the cast and reaches deleteImage as null.
                $param_String_1 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.deleteImage($param_String_1);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 4: // dispose()
        {
            call.releaseInputStream();
            server.dispose();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 5: // doPrint(int)
        {
            int $param_int_1;
            try {
                ObjectInput in = call.getInputStream();
                // A single int is read as a primitive, so only an I/O failure can interrupt it.
                $param_int_1 = in.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.doPrint($param_int_1);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 6: // drawBarcode(double, double, int, pios.emulator.printer.rmi.BarcodeParametersRMI)
        {
            double $param_double_1;
            double $param_double_2;
            int $param_int_3;
            BarcodeParametersRMI $param_BarcodeParametersRMI_4;
            try {
                ObjectInput in = call.getInputStream();
                // Read in signature order: two doubles, an int, then the BarcodeParametersRMI
                // object. The object's class must be resolvable here, or readObject throws
                // ClassNotFoundException, which is rewrapped below.
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_int_3 = in.readInt();
                $param_BarcodeParametersRMI_4 = (BarcodeParametersRMI) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawBarcode($param_double_1, $param_double_2, $param_int_3, $param_BarcodeParametersRMI_4);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 7: // drawImage(double, double, int, double, double)
        {
            double $param_double_1;
            double $param_double_2;
            int $param_int_3;
            double $param_double_4;
            double $param_double_5;
            try {
                ObjectInput in = call.getInputStream();
                // This drawImage overload takes two trailing doubles where the other takes a
                // String. The index or hash chosen earlier, not the stream content, decides which
                // form is read.
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_int_3 = in.readInt();
                $param_double_4 = in.readDouble();
                $param_double_5 = in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawImage($param_double_1, $param_double_2, $param_int_3, $param_double_4, $param_double_5);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 8: // drawImage(double, double, int, java.lang.String)
        {
            double $param_double_1;
            double $param_double_2;
            int $param_int_3;
            String $param_String_4;
            try {
                ObjectInput in = call.getInputStream();
                // The leading x, y and int are read exactly as in the other drawImage form; only
                // the fourth value differs and is read as an object.
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_int_3 = in.readInt();
                $param_String_4 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawImage($param_double_1, $param_double_2, $param_int_3, $param_String_4);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 9: // drawLine(double, double, double, double, double)
        {
            double $param_double_1;
            double $param_double_2;
            double $param_double_3;
            double $param_double_4;
            double $param_double_5;
            try {
                ObjectInput in = call.getInputStream();
                // All five values are raw doubles read in sequence, and no type information guards
                // them, so a caller writing them in another order would see them silently
                // misassigned.
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_double_3 = in.readDouble();
                $param_double_4 = in.readDouble();
                $param_double_5 = in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawLine($param_double_1, $param_double_2, $param_double_3, $param_double_4, $param_double_5);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 10: // drawRectangle(double, double, double, double, double)
        {
            double $param_double_1;
            double $param_double_2;
            double $param_double_3;
            double $param_double_4;
            double $param_double_5;
            try {
                ObjectInput in = call.getInputStream();
                // Same five-double layout as drawLine; the two cases differ only in the server
                // method they call.
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_double_3 = in.readDouble();
                $param_double_4 = in.readDouble();
                $param_double_5 = in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawRectangle($param_double_1, $param_double_2, $param_double_3, $param_double_4, $param_double_5);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 11: // drawText(double, double, int, pios.emulator.printer.rmi.FontParameters, java.lang.String)
        {
            double $param_double_1;
            double $param_double_2;
            int $param_int_3;
            FontParameters $param_FontParameters_4;
            String $param_String_5;
            try {
                ObjectInput in = call.getInputStream();
                $param_double_1 = in.readDouble();
                $param_double_2 = in.readDouble();
                $param_int_3 = in.readInt();
                // The FontParameters object is read before the text String, matching the parameter
                // order; both come from readObject and may carry class-resolution failures.
                $param_FontParameters_4 = (FontParameters) in.readObject();
                $param_String_5 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.drawText($param_double_1, $param_double_2, $param_int_3, $param_FontParameters_4, $param_String_5);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 12: // getAttributes()
        {
            call.releaseInputStream();
            // The result is written with writeObject, so the Properties and everything stored in
            // it must be serializable. Any failure while writing becomes MarshalException after
            // getAttributes has already run.
            Properties $result = server.getAttributes();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 13: // getBarcodeImplDimension(pios.emulator.printer.rmi.BarcodeParametersRMI)
        {
            BarcodeParametersRMI $param_BarcodeParametersRMI_1;
            try {
                ObjectInput in = call.getInputStream();
                // This case has both an object argument and an object result: BarcodeParametersRMI
                // in, DimensionRMI out.
                $param_BarcodeParametersRMI_1 = (BarcodeParametersRMI) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            DimensionRMI $result = server.getBarcodeImplDimension($param_BarcodeParametersRMI_1);
            try {
                ObjectOutput out = call.getResultStream(true);
                // DimensionRMI goes out through writeObject; a null result is written as null
                // rather than rejected.
                out.writeObject($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 14: // getCurrentMediaDimension()
        {
            call.releaseInputStream();
            // No arguments, so the server is queried as soon as the input stream is released.
            DimensionRMI $result = server.getCurrentMediaDimension();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 15: // getCurrentResolution()
        {
            call.releaseInputStream();
            int $result = server.getCurrentResolution();
            try {
                ObjectOutput out = call.getResultStream(true);
                // An int result is written with writeInt, so the caller must read it back as a
                // primitive int.
                out.writeInt($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 16: // getMaxPrintWidth()
        {
            call.releaseInputStream();
            float $result = server.getMaxPrintWidth();
            try {
                ObjectOutput out = call.getResultStream(true);
                // The float result goes out with writeFloat, mirroring how setLineSpacing and
                // advance read their floats.
                out.writeFloat($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 17: // getStatus()
        {
            call.releaseInputStream();
            int $result = server.getStatus();
            try {
                ObjectOutput out = call.getResultStream(true);
                // Same primitive-int return path as getCurrentResolution.
                out.writeInt($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 18: // getTextImplDimension(pios.emulator.printer.rmi.FontParameters, java.lang.String)
        {
            FontParameters $param_FontParameters_1;
            String $param_String_2;
            try {
                ObjectInput in = call.getInputStream();
                // Font first, then text, as two separate readObject calls; the resulting
                // DimensionRMI is written as an object below.
                $param_FontParameters_1 = (FontParameters) in.readObject();
                $param_String_2 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            DimensionRMI $result = server.getTextImplDimension($param_FontParameters_1, $param_String_2);
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 19: // openGraphicPrinter()
        {
            call.releaseInputStream();
            // Opens the graphic mode with no arguments or result; failures inside the server
            // method propagate unwrapped.
            server.openGraphicPrinter();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 20: // openLinePrinter()
        {
            call.releaseInputStream();
            server.openLinePrinter();
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 21: // printBarcode(int, pios.emulator.printer.rmi.BarcodeParametersRMI)
        {
            int $param_int_1;
            BarcodeParametersRMI $param_BarcodeParametersRMI_2;
            try {
                ObjectInput in = call.getInputStream();
                // The int comes first here, whereas drawBarcode reads it third after two doubles;
                // each case mirrors its own signature.
                $param_int_1 = in.readInt();
                $param_BarcodeParametersRMI_2 = (BarcodeParametersRMI) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.printBarcode($param_int_1, $param_BarcodeParametersRMI_2);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 22: // printImage(int, double, double)
        {
            int $param_int_1;
            double $param_double_2;
            double $param_double_3;
            try {
                ObjectInput in = call.getInputStream();
                // One int followed by two doubles, all primitives, so there is no
                // ClassNotFoundException path.
                $param_int_1 = in.readInt();
                $param_double_2 = in.readDouble();
                $param_double_3 = in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.printImage($param_int_1, $param_double_2, $param_double_3);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 23: // printImage(int, java.lang.String)
        {
            int $param_int_1;
            String $param_String_2;
            try {
                ObjectInput in = call.getInputStream();
                $param_int_1 = in.readInt();
                // Shares the leading int with the other printImage form and differs only in
                // reading a String object instead of two doubles.
                $param_String_2 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.printImage($param_int_1, $param_String_2);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 24: // printText(int, pios.emulator.printer.rmi.FontParameters, java.lang.String)
        {
            int $param_int_1;
            FontParameters $param_FontParameters_2;
            String $param_String_3;
            try {
                ObjectInput in = call.getInputStream();
                // Reads an int, then a FontParameters object, then the text String, in that order.
                $param_int_1 = in.readInt();
                $param_FontParameters_2 = (FontParameters) in.readObject();
                $param_String_3 = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.printText($param_int_1, $param_FontParameters_2, $param_String_3);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 25: // sendRawBytes(byte[])
        {
            byte[] $param_arrayOf_byte_1;
            try {
                ObjectInput in = call.getInputStream();
                // The byte array is read as one object, so its length comes from the serialized
                // data itself. A null array reaches sendRawBytes as null, and an empty one arrives
                // with length 0.
                $param_arrayOf_byte_1 = (byte[]) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.sendRawBytes($param_arrayOf_byte_1);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 26: // setLineSpacing(float)
        {
            float $param_float_1;
            try {
                ObjectInput in = call.getInputStream();
                // Same single-float layout as advance; only the target method differs.
                $param_float_1 = in.readFloat();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.setLineSpacing($param_float_1);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        case 27: // uploadImage(java.lang.String, double, double)
        {
            String $param_String_1;
            double $param_double_2;
            double $param_double_3;
            try {
                ObjectInput in = call.getInputStream();
                // The String object is read before the two doubles, so object and primitive reads
                // are interleaved exactly as the signature lists them.
                $param_String_1 = (String) in.readObject();
                $param_double_2 = in.readDouble();
                $param_double_3 = in.readDouble();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.uploadImage($param_String_1, $param_double_2, $param_double_3);
            try {
                ObjectOutput out = call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;
        }

        default:
            // Reached only with a non-negative op outside 0 to 27 that carried the correct
            // interface hash, because the hash path always yields an index from 0 to 27.
            throw new UnmarshalException("invalid method number");
        }

    }
    
}
