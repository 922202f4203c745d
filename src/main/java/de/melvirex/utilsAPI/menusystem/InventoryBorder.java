/*
 * Paints decorative border patterns into a Bukkit inventory by setting slots to one of three
 * stored filler items: primary, secondary and accent. The constructors fix those three items once,
 * and addBorder passes the chosen BorderType to one private painter method. Every painter treats
 * the inventory as rows of nine, with slot index row * 9 + column and the row count taken as
 * getSize() / 9. Each painter overwrites only the slots in its pattern and leaves the rest as they
 * were. Some painters fall back to a simpler pattern or draw nothing when there are too few rows.
 * Some depend on the order of writes, so a later item replaces an earlier one in the same slot.
 */
package de.melvirex.utilsAPI.menusystem;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryBorder {
    /**
     * The three items the painters place; each constructor sets all three, and they cannot change
     * afterwards.
     */
    private final ItemStack primaryBorderItem;
    private final ItemStack secondaryBorderItem;
    private final ItemStack accentBorderItem;

    /**
     * Pattern choices accepted by addBorder; the switch there maps each of the twenty constants to
     * exactly one painter method.
     */
    public enum BorderType {
        // Basic borders
        SINGLE_BORDER,
        DOUBLE_BORDER,
        TWO_LINES_BORDER,

        // Patterns
        CORNERS_ONLY,
        CHECKERED_BORDER,
        SIDES_ONLY,
        FANCY_BORDER,
        TOP_ONLY,
        BOTTOM_ONLY,

        // Custom patterns
        MIXED_SINGLE_BORDER,
        ZIGZAG_BORDER,
        DIAGONAL_CORNERS,
        GRADIENT_BORDER,
        PLUS_SIGN,
        CROSS_PATTERN,
        FRAME_INSIDE,
        ALTERNATING_SIDES,
        THREE_LAYER_BORDER,
        CIRCULAR_PATTERN,
        CHECKERBOARD_FILL
    }

    /**
     * Defaults to black panes as primary, gray as secondary and white as accent, each named with a
     * single space by createBorderItem.
     */
    public InventoryBorder() {
        this.primaryBorderItem = createBorderItem(Material.BLACK_STAINED_GLASS_PANE, " ");
        this.secondaryBorderItem = createBorderItem(Material.GRAY_STAINED_GLASS_PANE, " ");
        this.accentBorderItem = createBorderItem(Material.WHITE_STAINED_GLASS_PANE, " ");
    }

    /**
     * When only two materials are given, the accent falls back to a white pane.
     */
    public InventoryBorder(Material primaryMaterial, Material secondaryMaterial) {
        this.primaryBorderItem = createBorderItem(primaryMaterial, " ");
        this.secondaryBorderItem = createBorderItem(secondaryMaterial, " ");
        this.accentBorderItem = createBorderItem(Material.WHITE_STAINED_GLASS_PANE, " ");
    }

    public InventoryBorder(Material primaryMaterial, Material secondaryMaterial, Material accentMaterial) {
        this.primaryBorderItem = createBorderItem(primaryMaterial, " ");
        this.secondaryBorderItem = createBorderItem(secondaryMaterial, " ");
        this.accentBorderItem = createBorderItem(accentMaterial, " ");
    }

    /**
     * Stores the given stacks as they are, without renaming them, so their own display names and
     * meta show in the border.
     */
    public InventoryBorder(ItemStack primaryItem, ItemStack secondaryItem, ItemStack accentItem) {
        this.primaryBorderItem = primaryItem;
        this.secondaryBorderItem = secondaryItem;
        this.accentBorderItem = accentItem;
    }

    /**
     * Builds a one-item stack of the material and sets its display name; when getItemMeta returns
     * null, the stack is returned unnamed.
     */
    private ItemStack createBorderItem(Material material, String displayName) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(displayName);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * A null borderType makes the switch throw NullPointerException. Nothing clears the inventory
     * first, so a second call layers its pattern over the first.
     */
    public void addBorder(BorderType borderType, Inventory inventory) {
        switch (borderType) {
            case SINGLE_BORDER:
                addSingleBorder(inventory);
                break;
            case DOUBLE_BORDER:
                addDoubleBorder(inventory);
                break;
            case TWO_LINES_BORDER:
                addTwoLinesBorder(inventory);
                break;
            case CORNERS_ONLY:
                addCornersOnlyBorder(inventory);
                break;
            case CHECKERED_BORDER:
                addCheckeredBorder(inventory);
                break;
            case SIDES_ONLY:
                addSidesOnlyBorder(inventory);
                break;
            case FANCY_BORDER:
                addFancyBorder(inventory);
                break;
            case TOP_ONLY:
                addTopOnlyBorder(inventory);
                break;
            case BOTTOM_ONLY:
                addBottomOnlyBorder(inventory);
                break;
            case MIXED_SINGLE_BORDER:
                addMixedSingleBorder(inventory);
                break;
            case ZIGZAG_BORDER:
                addZigzagBorder(inventory);
                break;
            case PLUS_SIGN:
                addPlusSignBorder(inventory);
                break;
            case DIAGONAL_CORNERS:
                addDiagonalCornersBorder(inventory);
                break;
            case GRADIENT_BORDER:
                addGradientBorder(inventory);
                break;
            case CROSS_PATTERN:
                addCrossPatternBorder(inventory);
                break;
            case FRAME_INSIDE:
                addFrameInsideBorder(inventory);
                break;
            case ALTERNATING_SIDES:
                addAlternatingSidesBorder(inventory);
                break;
            case THREE_LAYER_BORDER:
                addThreeLayerBorder(inventory);
                break;
            case CIRCULAR_PATTERN:
                addCircularPatternBorder(inventory);
                break;
            case CHECKERBOARD_FILL:
                addCheckerboardFillBorder(inventory);
                break;
        }
    }

    /**
     * Fills the outermost ring. With 27 slots there are 3 rows: the top is slots 0 to 8, the
     * bottom 18 to 26, and the side loop runs only for row 1, setting 9 and 17. With a single row,
     * top and bottom both write slots 0 to 8 and the side loop is skipped.
     */
    private void addSingleBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Top and bottom borders
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }

        // Side borders
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, primaryBorderItem);
            inventory.setItem(i * 9 + 8, primaryBorderItem);
        }
    }

    private void addDoubleBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Only works if inventory is large enough
        if (rows < 5) {
            // With fewer than five rows, only the single outer ring is drawn.
            addSingleBorder(inventory);
            return;
        }

        // Outer border
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, primaryBorderItem);
            inventory.setItem(i * 9 + 8, primaryBorderItem);
        }

        // Inner border
        for (int i = 1; i < 8; i++) {
            // The inner ring sits one slot in: row 1 (slots 10 to 16) and the second-last row,
            // which starts at size - 18, in columns 1 to 7. Its sides cover rows 2 to rows - 3 in
            // columns 1 and 7; with 5 rows that is only row 2, slots 19 and 25.
            inventory.setItem(9 + i, secondaryBorderItem);
            inventory.setItem(size - 18 + i, secondaryBorderItem);
        }
        for (int i = 2; i < rows - 2; i++) {
            inventory.setItem(i * 9 + 1, secondaryBorderItem);
            inventory.setItem(i * 9 + 7, secondaryBorderItem);
        }
    }

    /**
     * Same top and bottom rows as the single border, without the side columns.
     */
    private void addTwoLinesBorder(Inventory inventory) {
        int size = inventory.getSize();

        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);             // Top line
            inventory.setItem(size - 9 + i, primaryBorderItem);  // Bottom line
        }
    }

    /**
     * With a single row, size - 9 is 0 and size - 1 is 8, so only two distinct slots are set.
     */
    private void addCornersOnlyBorder(Inventory inventory) {
        int size = inventory.getSize();

        // Four corners
        inventory.setItem(0, primaryBorderItem);          // Top left
        inventory.setItem(8, primaryBorderItem);          // Top right
        inventory.setItem(size - 9, primaryBorderItem);   // Bottom left
        inventory.setItem(size - 1, primaryBorderItem);   // Bottom right
    }

    /**
     * Top and bottom alternate by column, so the corners in even columns 0 and 8 get primary. The
     * side slots alternate by row instead: odd rows primary, even rows secondary. With 4 rows,
     * rows 1 and 2 give primary, then secondary, in both columns.
     */
    private void addCheckeredBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Top and bottom
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, (i % 2 == 0) ? primaryBorderItem : secondaryBorderItem);
            inventory.setItem(size - 9 + i, (i % 2 == 0) ? primaryBorderItem : secondaryBorderItem);
        }

        // Sides
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, (i % 2 == 0) ? secondaryBorderItem : primaryBorderItem);
            inventory.setItem(i * 9 + 8, (i % 2 == 0) ? secondaryBorderItem : primaryBorderItem);
        }
    }

    /**
     * Unlike the single border, this loop covers every row, including the first and last. With 3
     * rows it sets slots 0, 8, 9, 17, 18 and 26, and the other top and bottom slots stay
     * untouched.
     */
    private void addSidesOnlyBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Only left and right columns
        for (int i = 0; i < rows; i++) {
            inventory.setItem(i * 9, primaryBorderItem);
            inventory.setItem(i * 9 + 8, primaryBorderItem);
        }
    }

    private void addFancyBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Corners use primary, the middle of each side uses accent, the rest of top and bottom uses secondary

        // Top row
        inventory.setItem(0, primaryBorderItem);    // Corner
        inventory.setItem(8, primaryBorderItem);    // Corner
        inventory.setItem(4, accentBorderItem);     // Center

        // Fill remaining top row
        for (int i = 1; i < 4; i++) {
            inventory.setItem(i, secondaryBorderItem);
            // 8 - i gives columns 7, 6 and 5, so every top slot between the corners except the
            // center ends up secondary.
            inventory.setItem(8 - i, secondaryBorderItem);
        }

        // Bottom row
        inventory.setItem(size - 9, primaryBorderItem);    // Corner
        inventory.setItem(size - 1, primaryBorderItem);    // Corner
        // size - 5 is column 4 of the last row, mirroring slot 4. The loop below fills columns 1
        // to 3 from the left and, through size - 1 - i, columns 7, 6 and 5 from the right.
        inventory.setItem(size - 5, accentBorderItem);     // Center
        for (int i = 1; i < 4; i++) {
            inventory.setItem(size - 9 + i, secondaryBorderItem);
            inventory.setItem(size - 1 - i, secondaryBorderItem);
        }

        // Side columns
        for (int i = 1; i < rows - 1; i++) {
            // The accent row is rows / 2 by integer division: 6 rows give row 3 (slots 27 and 35),
            // and 3 rows give row 1, the only side row. With 2 rows the loop never runs, so no
            // side accent appears.
            if (i == rows / 2) { // Middle row
                inventory.setItem(i * 9, accentBorderItem);        // Left middle
                inventory.setItem(i * 9 + 8, accentBorderItem);    // Right middle
            } else {
                inventory.setItem(i * 9, primaryBorderItem);       // Left side
                inventory.setItem(i * 9 + 8, primaryBorderItem);   // Right side
            }
        }
    }

    /**
     * Always the first nine slots, regardless of the inventory size.
     */
    private void addTopOnlyBorder(Inventory inventory) {
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
        }
    }

    /**
     * size - 9 is the first slot of the last row; with 27 slots this sets 18 to 26.
     */
    private void addBottomOnlyBorder(Inventory inventory) {
        int size = inventory.getSize();
        for (int i = 0; i < 9; i++) {
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }
    }

    /**
     * The corners are written last so the accent overwrites the primary that the top and bottom
     * loop placed in slots 0, 8, size - 9 and size - 1; writing them first would leave primary
     * corners.
     */
    private void addMixedSingleBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Top and bottom with primary
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }

        // Side borders with secondary
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, secondaryBorderItem);
            inventory.setItem(i * 9 + 8, secondaryBorderItem);
        }

        // Corners with accent
        inventory.setItem(0, accentBorderItem);            // Top left
        inventory.setItem(8, accentBorderItem);            // Top right
        inventory.setItem(size - 9, accentBorderItem);     // Bottom left
        inventory.setItem(size - 1, accentBorderItem);     // Bottom right
    }

    /**
     * The top row puts primary on even columns, while the bottom row inverts this and puts
     * secondary there. The left column uses primary on even rows and the right column uses the
     * opposite, so the two side slots of a row always differ.
     */
    private void addZigzagBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Top and bottom with zigzag pattern
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, (i % 2 == 0) ? primaryBorderItem : secondaryBorderItem);
            inventory.setItem(size - 9 + i, (i % 2 == 0) ? secondaryBorderItem : primaryBorderItem);
        }

        // Side borders with zigzag pattern
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, (i % 2 == 0) ? primaryBorderItem : secondaryBorderItem);
            inventory.setItem(i * 9 + 8, (i % 2 == 0) ? secondaryBorderItem : primaryBorderItem);
        }
    }

    private void addDiagonalCornersBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Just corners and a few diagonal positions
        inventory.setItem(0, primaryBorderItem);           // Top left
        inventory.setItem(8, primaryBorderItem);           // Top right
        inventory.setItem(size - 9, primaryBorderItem);    // Bottom left
        inventory.setItem(size - 1, primaryBorderItem);    // Bottom right

        // Add diagonal markers
        if (rows >= 3) {
            // Slot 10 is row 1, column 1, and slot 16 is row 1, column 7; size - 17 and size - 11
            // are columns 1 and 7 of the second-last row. With 3 rows both pairs land on slots 10
            // and 16. The guard keeps the markers below the top row: with 2 rows, size - 17 would
            // be slot 1.
            inventory.setItem(10, secondaryBorderItem);    // Diagonal from top left
            inventory.setItem(16, secondaryBorderItem);    // Diagonal from top right
            inventory.setItem(size - 17, secondaryBorderItem); // Diagonal from bottom left
            inventory.setItem(size - 11, secondaryBorderItem); // Diagonal from bottom right
        }
    }

    private void addGradientBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Gradually change materials from primary over accent to secondary

        // Top row with gradient
        for (int i = 0; i < 9; i++) {
            // Columns 0 to 3 get primary, column 4 accent and columns 5 to 8 secondary; the bottom
            // row swaps primary and secondary.
            if (i < 4) {
                inventory.setItem(i, primaryBorderItem);
            } else if (i == 4) {
                inventory.setItem(i, accentBorderItem);
            } else {
                inventory.setItem(i, secondaryBorderItem);
            }
        }

        // Bottom row with gradient (reversed)
        for (int i = 0; i < 9; i++) {
            if (i < 4) {
                inventory.setItem(size - 9 + i, secondaryBorderItem);
            } else if (i == 4) {
                inventory.setItem(size - 9 + i, accentBorderItem);
            } else {
                inventory.setItem(size - 9 + i, primaryBorderItem);
            }
        }

        // Side borders - gradient
        for (int i = 0; i < rows; i++) {
            if (i == 0 || i == rows - 1) continue; // Skip top and bottom rows

            // The left column runs from the primary top-left corner to the secondary bottom-left
            // corner. Rows above rows / 2 are primary, that row is accent and rows below are
            // secondary; with 6 rows, rows 1 and 2 are primary, row 3 accent and row 4 secondary.
            if (i < rows / 2) {
                inventory.setItem(i * 9, primaryBorderItem);
            } else if (i == rows / 2) {
                inventory.setItem(i * 9, accentBorderItem);
            } else {
                inventory.setItem(i * 9, secondaryBorderItem);
            }
        }

        for (int i = 0; i < rows; i++) {
            if (i == 0 || i == rows - 1) continue; // Skip top and bottom rows

            // The right column mirrors the left, so it starts at the secondary top-right corner
            // and ends at the primary bottom-right corner.
            if (i < rows / 2) {
                inventory.setItem(i * 9 + 8, secondaryBorderItem);
            } else if (i == rows / 2) {
                inventory.setItem(i * 9 + 8, accentBorderItem);
            } else {
                inventory.setItem(i * 9 + 8, primaryBorderItem);
            }
        }
    }

    private void addPlusSignBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // With fewer than three rows, nothing is drawn.
        if (rows < 3) return; // Needs at least 3 rows

        // Middle row and column forming a plus sign
        int middleRow = rows / 2;
        // With 5 rows, middleRow is 2, so the horizontal line fills slots 18 to 26 and the
        // vertical line fills slots 4, 13, 22, 31 and 40. The accent is written last at slot 22,
        // replacing the primary from both lines.
        int middleColumn = 4; // Center column

        // Horizontal line
        for (int i = 0; i < 9; i++) {
            inventory.setItem(middleRow * 9 + i, primaryBorderItem);
        }

        // Vertical line
        for (int i = 0; i < rows; i++) {
            inventory.setItem(i * 9 + middleColumn, primaryBorderItem);
        }

        // Add some accent items at the intersection
        inventory.setItem(middleRow * 9 + middleColumn, accentBorderItem);
    }

    private void addCrossPatternBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // The loop puts primary at row i, column i and secondary at row i, column 8 - i, for at
        // most nine rows; fewer rows cut both diagonals short. With five or more rows they meet at
        // slot 40 (row 4, column 4), where the later secondary write wins.
        if (rows < 3) return; // Needs at least 3 rows

        // X pattern diagonal lines
        for (int i = 0; i < Math.min(rows, 9); i++) {
            // Primary diagonal (top-left to bottom-right)
            inventory.setItem(i * 9 + i, primaryBorderItem);

            // Secondary diagonal (top-right to bottom-left)
            inventory.setItem(i * 9 + (8 - i), secondaryBorderItem);
        }

        // Add center accent if possible
        if (rows == 9) { // Only for 9-row inventories
            // Slot 40 is the crossing point of the two diagonals, so in a 9-row inventory the
            // accent replaces the secondary item there.
            inventory.setItem(4 * 9 + 4, accentBorderItem);
        }
    }

    private void addFrameInsideBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Draws the same inner ring as the double border, in primary and without the outer ring;
        // below five rows nothing is drawn.
        if (rows < 5) return; // Needs at least 5 rows to create an inner frame

        // Create interior frame

        // Inner top and bottom lines
        for (int i = 1; i < 8; i++) {
            inventory.setItem(9 + i, primaryBorderItem);
            inventory.setItem(size - 18 + i, primaryBorderItem);
        }

        // Inner left and right lines
        for (int i = 2; i < rows - 2; i++) {
            inventory.setItem(i * 9 + 1, primaryBorderItem);
            inventory.setItem(i * 9 + 7, primaryBorderItem);
        }
    }

    private void addAlternatingSidesBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Top and bottom
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }

        // Sides alternating
        for (int i = 1; i < rows - 1; i++) {
            // Odd rows put secondary on the left and primary on the right, and even rows do the
            // reverse; with 4 rows, row 1 is secondary/primary and row 2 is primary/secondary.
            if (i % 2 == 0) {
                inventory.setItem(i * 9, primaryBorderItem);
                inventory.setItem(i * 9 + 8, secondaryBorderItem);
            } else {
                inventory.setItem(i * 9, secondaryBorderItem);
                inventory.setItem(i * 9 + 8, primaryBorderItem);
            }
        }
    }

    private void addThreeLayerBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Below six rows this hands off to addDoubleBorder, which in turn drops to the single
        // border below five rows.
        if (rows < 6) {
            // If not enough rows, fall back to double border
            addDoubleBorder(inventory);
            return;
        }

        // Outer border
        for (int i = 0; i < 9; i++) {
            inventory.setItem(i, primaryBorderItem);
            inventory.setItem(size - 9 + i, primaryBorderItem);
        }
        for (int i = 1; i < rows - 1; i++) {
            inventory.setItem(i * 9, primaryBorderItem);
            inventory.setItem(i * 9 + 8, primaryBorderItem);
        }

        // Middle border
        for (int i = 1; i < 8; i++) {
            inventory.setItem(9 + i, secondaryBorderItem);
            inventory.setItem(size - 18 + i, secondaryBorderItem);
        }
        for (int i = 2; i < rows - 2; i++) {
            inventory.setItem(i * 9 + 1, secondaryBorderItem);
            inventory.setItem(i * 9 + 7, secondaryBorderItem);
        }

        // Inner border
        for (int i = 2; i < 7; i++) {
            // The innermost ring is two slots in: row 2 (slots 18 + i, columns 2 to 6) and the
            // third-last row, which starts at size - 27. With 6 rows these are slots 20 to 24 and
            // 29 to 33, and the side loop from row 3 to rows - 4 does not run.
            inventory.setItem(18 + i, accentBorderItem);
            inventory.setItem(size - 27 + i, accentBorderItem);
        }
        for (int i = 3; i < rows - 3; i++) {
            inventory.setItem(i * 9 + 2, accentBorderItem);
            inventory.setItem(i * 9 + 6, accentBorderItem);
        }
    }

    /**
     * Erzeugt ein rundes Muster am Rand eines Inventars mit 9 Reihen.
     * Bei jeder anderen Reihenanzahl wird stattdessen der FANCY_BORDER verwendet.
     *
     * @param inventory Das Inventar, in dem das Design erstellt werden soll
     */
    private void addCircularPatternBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // Nur für Inventare mit 9 Reihen
        if (rows != 9) {
            // Falls nicht 9 Reihen, verwende ähnliches Design wie FANCY_BORDER
            addFancyBorder(inventory);
            return;
        }

        // Äußere Elemente - gewölbte Teile
        inventory.setItem(3, primaryBorderItem);
        // This is reached only with 81 slots, so size - 9 + 3 to + 5 are slots 75 to 77. The
        // corner slots 0, 8, 72 and 80, and columns 2 and 6 of the top and bottom rows, are never
        // set.
        inventory.setItem(4, primaryBorderItem);
        inventory.setItem(5, primaryBorderItem);
        inventory.setItem(size - 9 + 3, primaryBorderItem);
        inventory.setItem(size - 9 + 4, primaryBorderItem);
        inventory.setItem(size - 9 + 5, primaryBorderItem);

        // Linke und rechte Seite
        inventory.setItem(9 + 0, primaryBorderItem);
        // These side slots are fixed at rows 1 to 7 of columns 0 and 8 (slots 9 to 63 and 17 to
        // 71), which fits only the 9-row layout.
        inventory.setItem(18 + 0, primaryBorderItem);
        inventory.setItem(27 + 0, primaryBorderItem);
        inventory.setItem(36 + 0, primaryBorderItem);
        inventory.setItem(45 + 0, primaryBorderItem);
        inventory.setItem(54 + 0, primaryBorderItem);
        inventory.setItem(63 + 0, primaryBorderItem);

        inventory.setItem(9 + 8, primaryBorderItem);
        inventory.setItem(18 + 8, primaryBorderItem);
        inventory.setItem(27 + 8, primaryBorderItem);
        inventory.setItem(36 + 8, primaryBorderItem);
        inventory.setItem(45 + 8, primaryBorderItem);
        inventory.setItem(54 + 8, primaryBorderItem);
        inventory.setItem(63 + 8, primaryBorderItem);

        // Ecken (strukturierte Details)
        inventory.setItem(1, secondaryBorderItem);
        // These secondary writes come after the primary side writes, so slots 9, 17, 63 (size -
        // 18) and 71 (size - 10) end up secondary. Together with slots 1, 7, 73 and 79 they round
        // off the corners.
        inventory.setItem(7, secondaryBorderItem);
        inventory.setItem(9, secondaryBorderItem);
        inventory.setItem(17, secondaryBorderItem);
        inventory.setItem(size - 9 + 1, secondaryBorderItem);
        inventory.setItem(size - 9 + 7, secondaryBorderItem);
        inventory.setItem(size - 9 * 2 + 0, secondaryBorderItem);
        inventory.setItem(size - 9 * 2 + 8, secondaryBorderItem);
    }

    /**
     * Draws the single border first, then fills each inner slot by the parity of row + col: an
     * even sum gives primary and an odd sum secondary. So slot 10 (row 1, column 1) is primary and
     * slot 11 is secondary. The inner loop never touches border slots, so the two steps do not
     * overwrite each other.
     */
    private void addCheckerboardFillBorder(Inventory inventory) {
        int size = inventory.getSize();
        int rows = size / 9;

        // First add a regular border
        addSingleBorder(inventory);

        // Now fill the inside with a checkerboard pattern
        for (int row = 1; row < rows - 1; row++) {
            for (int col = 1; col < 8; col++) {
                int index = row * 9 + col;
                if ((row + col) % 2 == 0) {
                    inventory.setItem(index, primaryBorderItem);
                } else {
                    inventory.setItem(index, secondaryBorderItem);
                }
            }
        }
    }
}
