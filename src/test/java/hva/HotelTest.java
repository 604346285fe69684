package hva;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import hva.exceptions.NoResponsibilityException;
import org.junit.jupiter.api.Test;

class HotelTest {

    @Test
    void addAndRemoveResponsibility() throws Exception {
        Hotel hotel = new Hotel();
        hotel.registerEntry("HABITAT", "H1", "Savana", "20");
        hotel.registerEntry("HABITAT", "H2", "Selva", "30");
        hotel.registerEntry("TRATADOR", "T1", "Ana", "H1");
        hotel.addResponsibility("T1", "H2");
        hotel.removeResponsibility("T1", "H1");
        assertEquals("TRT|T1|Ana|H2", hotel.getAllEmployees().get(0).toString());
        assertThrows(NoResponsibilityException.class, () -> hotel.addResponsibility("T1", "H9"));
    }
}
